/*
 * Shows a full-screen wallpaper preview, loaded with Glide from the title string, and lets the
 * user apply it through a bottom sheet with three choices. Callers start the screen through
 * Companion.start, which packs page index, mode and title into the Intent. onCreate reads these
 * back, preferring a bundle restored from the saved-state registry, and registers a provider that
 * writes the current values back under the same key. Tapping apply builds the dialog lazily and
 * shows it. Picking a choice hands its code, with page index, mode and title, to the wallpaper
 * task from the ServiceLocator.
 */
package weltera;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleKt;

import com.bumptech.glide.Glide;

import base.common.BindingActivity;
import app.ui.Callback2.app.ClickThrottle;
import app.ui.R;
import app.ui.ServiceLocator;
import app.ui.binding.SetWallpaperDialogBinding;
import app.ui.binding.WallpaperPreviewBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.random.Random;
import kotlin.reflect.KProperty;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app2.Callback2.click.ViewClickKt;
import app.adapter.list.bind.StringDecoder;

/**
 * 壁纸预览Activity
 */
public final class acg extends BindingActivity<WallpaperPreviewBinding> {

    /**
     * Key under which the saved-state registry stores the bundle built by savedStateBundle; the
     * three EXTRA_ keys below name entries both in that bundle and in the launching Intent.
     */
    public static final String SAVED_STATE_KEY = StringDecoder.decode("");
    public static final String EXTRA_PAGE_INDEX = StringDecoder.decode("");
    public static final String EXTRA_MODE = StringDecoder.decode("");
    public static final String EXTRA_TITLE = StringDecoder.decode("");
    /**
     * Property references handed to the delegates on every get and set: slot 0 for pageIndex, slot
     * 1 for mode; the array has three slots but only the first two are filled.
     */
    public static final KProperty<Object>[] delegates;
    public static final Companion Companion;

    /**
     * Delegates.notNull throws IllegalStateException if read before the first set, so getPageIndex
     * and getMode work only once onCreate has assigned them.
     */
    public final ReadWriteProperty<Object, Integer> pageIndexDelegate = Delegates.INSTANCE.notNull();
    public final ReadWriteProperty<Object, Integer> modeDelegate = Delegates.INSTANCE.notNull();
    /**
     * Used both as the Glide load source and as the title given to the wallpaper task; it is never
     * null after onCreate, because a missing value becomes an empty string.
     */
    public String title;
    /**
     * Created on the first getDialogHolder call, so the dialog and its views are built only when
     * the user first taps apply.
     */
    public final Lazy<AgreementDialog> dialogHolder$delegate;

    static {
        KProperty[] properties = new KProperty[3];
        MutablePropertyReference1Impl pageIndexProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(acg.class),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        Reflection.mutableProperty1(pageIndexProperty);
        properties[0] = pageIndexProperty;
        MutablePropertyReference1Impl modeProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(acg.class),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        Reflection.mutableProperty1(modeProperty);
        properties[1] = modeProperty;
        delegates = properties;
        Companion = new Companion();
    }

    public final int getPageIndex() {
        return pageIndexDelegate.getValue(this, delegates[0]).intValue();
    }

    public final void setPageIndex(int i) {
        pageIndexDelegate.setValue(this, delegates[0], i);
    }

    public final int getMode() {
        return modeDelegate.getValue(this, delegates[1]).intValue();
    }

    public final void setMode(int i) {
        modeDelegate.setValue(this, delegates[1], i);
    }

    public acg() {

        // The callback reads pageIndex, mode and title when a choice is made, not at construction,
        // so it sends the values current at that moment.
        dialogHolder$delegate = LazyKt.lazy(new Function0<AgreementDialog>() {
            @Override
            public final AgreementDialog invoke() {

                return new AgreementDialog(acg.this, new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer integer) {
                        handle(integer.intValue());
                        return Unit.INSTANCE;
                    }

                    public final void handle(int i) {
                        // i is the option code from AgreementDialog (1 desktop, 2 lock screen, 3
                        // both) and is passed through unchanged as the last argument.
                        ServiceLocator.Companion.getInstance().getWallpaperTask().start(
                                acg.this,
                                getPageIndex(),
                                getMode(),
                                title, i
                        );
                    }

                });
            }
        });
    }

    /**
     * Packs the current state under the same three keys onCreate reads back; for example pageIndex
     * 4, mode 1 and title "x" are restored as those same values after the activity is recreated.
     */
    public static final Bundle savedStateBundle(acg activity) {
        Pair[] pairs = new Pair[3];
        pairs[0] = TuplesKt.to(EXTRA_PAGE_INDEX, activity.getPageIndex());
        pairs[1] = TuplesKt.to(EXTRA_MODE, activity.getMode());
        pairs[2] = TuplesKt.to(EXTRA_TITLE, activity.title);
        return BundleKt.bundleOf(pairs);
    }

    @Override
    public WallpaperPreviewBinding inflateBinding(LayoutInflater layoutInflater) {
        WallpaperPreviewBinding inflate = WallpaperPreviewBinding.inflate(layoutInflater);
        return inflate;
    }

    @Override
    public void onCreate(WallpaperPreviewBinding wallpaperBean, Bundle bundle) {
        Integer savedMode;
        Integer savedPageIndex;
        String savedTitle;

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The registry hands this bundle out only once, and a later call for the same key returns
        // null; it is null on a fresh launch.
        Bundle consumeRestoredStateForKey = getSavedStateRegistry().consumeRestoredStateForKey(SAVED_STATE_KEY);
        // With a restored bundle, Integer.valueOf never yields null, so the saved value wins, and
        // getInt gives 0 for an absent entry. Without a bundle the Intent extra is used, and a
        // random int is used when that extra is missing.
        setPageIndex((consumeRestoredStateForKey == null || (savedPageIndex = Integer.valueOf(consumeRestoredStateForKey.getInt(EXTRA_PAGE_INDEX))) == null) ? getIntent().getIntExtra(EXTRA_PAGE_INDEX, Random.Default.nextInt()) : savedPageIndex.intValue());
        // Same order for mode, but the fallback when the Intent lacks the extra is 1.
        setMode((consumeRestoredStateForKey == null || (savedMode = Integer.valueOf(consumeRestoredStateForKey.getInt(EXTRA_MODE))) == null) ? getIntent().getIntExtra(EXTRA_MODE, 1) : savedMode.intValue());
        
        if (consumeRestoredStateForKey == null) {
            savedTitle = null;
        } else {
            savedTitle = consumeRestoredStateForKey.getString(EXTRA_TITLE);
        }

        
        // Order is restored title, then Intent extra, then empty string; with no bundle and no
        // extra the title becomes "", which is what Glide then receives.
        title = (savedTitle == null ? getIntent().getStringExtra(EXTRA_TITLE) : savedTitle) == null ?
            "" : (savedTitle == null ? getIntent().getStringExtra(EXTRA_TITLE) : savedTitle);
        
        // Registered after the values above are set, so the provider packs the final pageIndex,
        // mode and title whenever state is saved.
        getSavedStateRegistry().registerSavedStateProvider(SAVED_STATE_KEY, () -> savedStateBundle(this));

        Glide.with(this).load(title).into(wallpaperBean.wallpaperImage);

        ImageView view = wallpaperBean.imgBack;
        ClickThrottle.bindAds(view, 0L, new Function1<View, Unit>() {

            @Override
            public final Unit invoke(View view) {
                // The back button only closes the activity; no result is set.
                acg.this.finish();
                return Unit.INSTANCE;
            }
        }, 1, null);

        ImageView view1 = wallpaperBean.imgApply;
        ClickThrottle.bindAds(view1, 0L, new Function1<View, Unit>() {

            @Override
            public final Unit invoke(View view) {
                // Skips showing a dialog that is already visible on repeated taps; the first call
                // here also triggers lazy creation of both the holder and its Dialog.
                if (getDialogHolder().isShowing()) return Unit.INSTANCE;
                getDialogHolder().show();
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    public final AgreementDialog getDialogHolder() {
        return dialogHolder$delegate.getValue();
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Launches the preview; the three values go under keys decoded here rather than through
         * the EXTRA_ constants. A non-Activity context needs the flag below before startActivity.
         */
        public final void start(Context context, int pageIndex, int mode, String title) {
            Intent intent = new Intent(context, acg.class);
            if (!(context instanceof Activity)) {
                // Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(268435456);
            }
            intent.putExtra(StringDecoder.decode(""), pageIndex);
            intent.putExtra(StringDecoder.decode(""), mode);
            intent.putExtra(StringDecoder.decode(""), title);
            context.startActivity(intent);
        }
    }

    /**
     * Bottom sheet whose three buttons each report a fixed code to onSelected and then dismiss, so
     * the sheet closes after any choice.
     */
    public static final class AgreementDialog {
        public final Activity activity;
        public final Function1<Integer, Unit> onSelected;
        /**
         * Lazy, so the Dialog is built against activity on the first getDialog call; both show and
         * isShowing go through that call.
         */
        public final Lazy<Dialog> dialog$delegate;

        @SuppressWarnings("unchecked")
        public AgreementDialog(Activity activity, Function1<? super Integer, Unit> onSelected) {
            this.activity = activity;
            // The cast only narrows the wildcard type; in this class onSelected receives only the
            // codes 1, 2 and 3 from the buttons below.
            this.onSelected = (Function1<Integer, Unit>) onSelected;
            dialog$delegate = LazyKt.lazy(new Function0<Dialog>() {
                @Override
                public final Dialog invoke() {
                    Dialog dialog = new Dialog(AgreementDialog.this.activity,
                            R.style.nc_camera_app_Theme_privacy_agreement_dialog);
                    // Touching outside or pressing back closes the sheet without calling
                    // onSelected.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // 80 is Gravity.BOTTOM, which anchors the sheet to the bottom edge of the
                        // screen.
                        window.setGravity(80);
                    }
                    Window window1 = dialog.getWindow();
                    if (window1 != null) {
                        window1.setWindowAnimations(R.style.nc_camera_app_privacy_agreement_dialog_animation);
                    }
                    // Inflated with no parent; the root becomes the window content further down.
                    SetWallpaperDialogBinding binding = SetWallpaperDialogBinding.inflate(LayoutInflater.from(AgreementDialog.this.activity));
                    TextView homeView = binding.setDesktop;
                    ViewClickKt.bindClick(homeView, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // Desktop reports 1; the callback runs before dismiss, so the
                            // wallpaper task is started while the sheet is still open.
                            getOnSelected().invoke(1);
                            dialog.dismiss();
                            return Unit.INSTANCE;
                        }
                    });
                    TextView bothView = binding.setBoth;
                    ViewClickKt.bindClick(bothView, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // The both option reports 3, not 2, so codes do not follow button
                            // order.
                            getOnSelected().invoke(3);
                            dialog.dismiss();
                            return Unit.INSTANCE;
                        }
                    });
                    TextView lockView = binding.setLockscreen;
                    ViewClickKt.bindClick(lockView, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // Lock screen reports 2.
                            getOnSelected().invoke(2);
                            dialog.dismiss();
                            return Unit.INSTANCE;
                        }
                    });
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        // Content is set on the window directly; every window call here is
                        // null-guarded because getWindow can return null.
                        window2.setContentView(binding.getRoot());
                    }
                    Window window3 = dialog.getWindow();
                    if (window3 != null) {
                        // MATCH_PARENT width and WRAP_CONTENT height make the sheet span the full
                        // screen width and grow only to its content.
                        window3.setLayout(-1, -2);
                    }
                    return dialog;
                }
            });
        }

        public final Function1<Integer, Unit> getOnSelected() {
            return onSelected;
        }

        public final void show() {
            getDialog().show();
        }

        public final boolean isShowing() {
            return getDialog().isShowing();
        }

        public final Dialog getDialog() {
            return dialog$delegate.getValue();
        }
    }

}
