/*
 * Runs a photo picker screen: it inflates its layout lazily, binds its views, and sends clicks
 * either to dialogs opened on the host activity or to the ListUtils callback created in onCreate.
 * Camera and gallery clicks build a dialog with the values 10010 and 10020, and onActivityResult
 * matches those same two codes to pass the returned data string to the callback. The
 * PhotoPickerView methods show and hide the loading bar, load thumbnail and preview images, and
 * report selections. Each view and host reference is null-checked, since views exist only after
 * onCreateLazy and the host only after onAttach.
 */
package app.camera.capture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import weltera.FragmentHostActivity2;
import weltera.SafeLottieAnimationView;
import weltera.SettingsActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.nornevio.llmbzly.R;
import com.filter.camera.common.pref.CommonSharedPrefs;

import java.util.Map;

import app.feature.Callback2.BaseCallback.capture.MenuActionListener;
import app.feature.Callback2.RendererBean.widget.Callback2;
import app.feature.Callback2.RendererBean.support.ApiException;
import app.feature.Callback2.RendererBean.support.BaseCallback;
import app.feature.Callback2.RendererBean.support.WatermarkLayer;
import app.core.common.toast.Toaster;
import app.core.lib.common.ImageLoadHelper;
import app.adapter.list.bind.StringDecoder;
import app.core.Callback2.util.AdsCoreKt.listener.render.PhotoPickerView;
import app.core.Callback2.RendererBean.LazyPresenterFragment;
import app.camera.Callback2.capture.presenter.AssetUpdater;
import app.camera.Callback2.capture.presenter.ListUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PickerFragment extends LazyPresenterFragment implements ActivityHost, PhotoPickerView {
    public View bottomBar;
    public SafeLottieAnimationView loadingAnimation;
    public View emptyView;
    public View galleryButton;
    public View hintView;
    public View panelView;
    public View progressView;
    public View shootButton;
    public ImageView previewImage;
    public ImageView thumbnailView;
    /**
     * Set in onAttach; it stays null when the attaching context is not a FragmentHostActivity2,
     * and then the host-dependent actions do nothing.
     */
    public FragmentHostActivity2 hostActivity;
    /**
     * Holds the same AssetUpdater registered through addUpdater in onCreate, so it is non-null
     * from onCreate onward.
     */
    public ListUtils callback;
    public TextView titleText;
    /**
     * True until the first showLoading call, which only sets up the animation; later calls play
     * it.
     */
    public boolean firstRun = true;

    // Swallows clicks so they do not reach the views underneath.
    public static final void onLoadingClick(View view) {
    }

    // Swallows clicks so they do not reach the views underneath.
    public static final void onNoopClick(View view) {
    }

    /**
     * Hides the panel, stores true in shared preferences, then dismisses through the callback; the
     * preference is written before the dismiss call runs.
     */
    public static final void onShootClick(PickerFragment pickerFragment, View view) {
        View view2 = pickerFragment.panelView;
        if (view2 != null) {
            view2.setVisibility(8);
        }
        CommonSharedPrefs.putBoolean(StringDecoder.jpegQuality(""), pickerFragment.getContext(),
                StringDecoder.jpegQuality(""), true);
        ListUtils callback = pickerFragment.callback;
        if (callback != null) {
            callback.dismiss();
        }
    }

    /**
     * Passes 10010, the code onActivityResult treats as a camera result.
     */
    public static final void onCameraClick(PickerFragment pickerFragment, View view) {
        pickerFragment.startLoadingAnimation(10010);
    }

    /**
     * Passes 10020, the code onActivityResult treats as a gallery result.
     */
    public static final void onGalleryClick(PickerFragment pickerFragment, View view) {
        pickerFragment.startLoadingAnimation(10020);
    }

    public static final void onBackClick(PickerFragment pickerFragment, View view) {
        FragmentHostActivity2 activity = pickerFragment.hostActivity;
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public static final void onOverlayCloseClick(PickerFragment pickerFragment, View view) {
        View view2 = pickerFragment.panelView;
        if (view2 != null) {
            view2.setVisibility(8);
        }
    }

    public static final void onRetryClick(PickerFragment pickerFragment, View view) {
        ListUtils callback = pickerFragment.callback;
        if (callback != null) {
            callback.dismiss();
        }
    }

    public static final void onDismissClick(PickerFragment pickerFragment, View view) {
        View view2 = pickerFragment.panelView;
        if (view2 != null) {
            view2.setVisibility(8);
        }
    }

    /**
     * A null intent yields a null string, which is still forwarded, so the callback must accept
     * null; other request codes are ignored.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        String str = null;
        if (i == 10010) {
            ListUtils callback = this.callback;
            if (callback != null) {
                if (intent != null) {
                    str = intent.getDataString();
                }
                callback.handleCameraResult(str);
            }
        } else if (i == 10020) {
            ListUtils callback = this.callback;
            if (callback != null) {
                if (intent != null) {
                    str = intent.getDataString();
                }
                callback.handleGalleryResult(str);
            }
        }
    }

    @Override
    public boolean consumesBackPress() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A plain Context or any other activity type leaves the host null instead of throwing a
        // ClassCastException.
        this.hostActivity = context instanceof FragmentHostActivity2 ? (FragmentHostActivity2) context : null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The updater is both registered with the base presenter fragment and kept as the callback
        // that click handlers and results go to.
        AssetUpdater updater = new AssetUpdater();
        addUpdater(updater);
        Unit unit = Unit.INSTANCE;
        this.callback = updater;
    }

    @Override
    public void onCreateLazy(Bundle bundle) {
        super.onCreateLazy(bundle);
        // The layout must be set before bindViews, because findViewById looks inside it; called
        // earlier, every lookup would fail.
        setLayout(R.layout.uf);
        bindViews();
    }

    /**
     * Looks up each view once and caches it; views missing from the layout stay null and are
     * skipped by the null checks throughout this class.
     */
    public final void bindViews() {
        this.panelView = findViewById(R.id.aft);
        this.shootButton = findViewById(R.id.aye);
        this.galleryButton = findViewById(R.id.axu);
        this.hintView = findViewById(R.id.r1);
        this.titleText = (TextView) findViewById(R.id.ayr);
        this.previewImage = (ImageView) findViewById(R.id.a3e);
        this.thumbnailView = (ImageView) findViewById(R.id.y5);
        this.progressView = findViewById(R.id.ali);
        this.emptyView = findViewById(R.id.ajy);
        this.bottomBar = findViewById(R.id.rz);
        this.loadingAnimation = (SafeLottieAnimationView) findViewById(R.id.a9b);
        ImageView imageView = (ImageView) findViewById(R.id.xx);
        if (imageView != null) {
            imageView.setOnClickListener(v -> onBackClick(this, v));
        }
        TextView textView = (TextView) findViewById(R.id.b3m);
        if (textView != null) {
            textView.setOnClickListener(v -> onRetryClick(this, v));
        }
        View cameraView = findViewById(R.id.s7);
        if (cameraView != null) {
            cameraView.setOnClickListener(v -> onCameraClick(this, v));
        }
        View galleryView = findViewById(R.id.qw);
        if (galleryView != null) {
            galleryView.setOnClickListener(v -> onGalleryClick(this, v));
        }
        View view = this.bottomBar;
        if (view != null) {
            // A no-op listener on the bottom bar makes it take clicks while loading, so taps do
            // not fall through to the controls below.
            view.setOnClickListener(PickerFragment::onLoadingClick);
        }
        FragmentHostActivity2 activity = this.hostActivity;
        if (activity != null) {
            // Runs only when a host activity is attached, so a fragment without one never triggers
            // this load.
            WatermarkLayer.listener.load(activity, 1);
        }
    }

    /**
     * Builds a cancelable dialog with a title and no close button, using the given code as its
     * layout value, and shows it through the shared launcher on the host activity; with no host
     * nothing is shown.
     */
    public final void startLoadingAnimation(int i) {
        FragmentHostActivity2 activity = this.hostActivity;
        if (activity != null) {
            SettingsActivity.CaptureDialogs launcher = SettingsActivity.showingSecondary;
            MenuActionListener.Builder builder = new MenuActionListener.Builder();
            builder.setLayoutRes(i);
            builder.setShowTitle(true);
            builder.setCancelable(true);
            builder.setShowCloseButton(false);
            builder.setMessage(StringDecoder.jpegQuality(""));
            builder.setCallback(new BaseCallback());
            builder.setOnError(new ApiException());
            builder.fetchGroupedPairs(1);
            launcher.load(activity, builder.build());
        }
    }

    @Override
    public void showLoading() {
        View view = this.bottomBar;
        if (view != null) {
            view.setVisibility(0);
        }
        // On the first call only the asset folder and animation resource are set and the method
        // returns without playing; from the second call onward the animation is played.
        if (this.firstRun) {
            LottieAnimationView animationView = this.loadingAnimation;
            if (animationView != null) {
                animationView.setImageAssetsFolder(StringDecoder.jpegQuality(""));
                animationView.setAnimation(R.raw.p);
            }
            this.firstRun = false;
            return;
        }
        SafeLottieAnimationView animation = this.loadingAnimation;
        if (animation != null) {
            animation.playAnimation();
        }
    }

    /**
     * Hides the bottom bar and cancels the animation, undoing what showLoading shows.
     */
    @Override
    public void onStopLoading() {
        View view = this.bottomBar;
        if (view != null) {
            view.setVisibility(8);
        }
        SafeLottieAnimationView animation = this.loadingAnimation;
        if (animation != null) {
            animation.cancelAnimation();
        }
    }

    /**
     * The selected string is shown as a toast on the host activity.
     */
    @Override
    public void onImageSelected(String str) {
        Toaster.show(this.hostActivity, str);
    }

    @Override
    public void onCancelled(int i) {
    }

    @Override
    public void trackEvent(String str, Map<String, String> map) {
        FragmentHostActivity2 activity = this.hostActivity;
        if (activity != null) {
            activity.showWebPage(str, map);
        }
    }

    /**
     * Makes the panel visible and gives it a no-op listener so taps on it do not reach the views
     * behind; the shoot, gallery and hint views get their handlers here, not in bindViews.
     */
    @Override
    public void setupListeners() {
        View view = this.panelView;
        if (view != null) {
            view.setOnClickListener(PickerFragment::onNoopClick);
            view.setVisibility(0);
        }
        // The title text is filled in using the fragment context, which may be null if the
        // fragment is detached.
        Callback2.setTitle(getContext(), this.titleText);
        View view2 = this.shootButton;
        if (view2 != null) {
            view2.setOnClickListener(v -> onShootClick(this, v));
        }
        View view3 = this.galleryButton;
        if (view3 != null) {
            view3.setOnClickListener(v -> onDismissClick(this, v));
        }
        View view4 = this.hintView;
        if (view4 != null) {
            view4.setOnClickListener(v -> onOverlayCloseClick(this, v));
        }
    }

    /**
     * Loads the image into the thumbnail, then hides the empty placeholder so the two do not show
     * at once.
     */
    @Override
    public void displayThumbnail(String str) {
        ImageView imageView = this.thumbnailView;
        if (imageView != null) {
            ImageLoadHelper.loadWithDefaults(imageView, str, 0, 0, null, false, false, 62, null);
        }
        View view = this.emptyView;
        if (view != null) {
            view.setVisibility(8);
        }
    }

    /**
     * Loads the image into the preview, then hides the progress view.
     */
    @Override
    public void displayPreview(String str) {
        ImageView imageView = this.previewImage;
        if (imageView != null) {
            ImageLoadHelper.loadWithDefaults(imageView, str, 0, 0, null, false, false, 62, null);
        }
        View view = this.progressView;
        if (view != null) {
            view.setVisibility(8);
        }
    }

    /**
     * Returns true when the press is taken here: a visible bottom bar takes it and stays visible,
     * while a visible panel is hidden and takes it; false when neither is showing.
     */
    public final boolean hideOverlayIfVisible(boolean z) {
        View view = this.bottomBar;
        // A null bottom bar yields null, which is not equal to true, so a missing view counts as
        // hidden.
        if (Intrinsics.areEqual(view != null ? Boolean.valueOf(view.getVisibility() == 0) : null, Boolean.valueOf(true))) {
            return true;
        }
        View view2 = this.panelView;
        // With the bar hidden and the panel null or hidden, nothing changes and false is returned.
        if (!Intrinsics.areEqual(view2 != null ? Boolean.valueOf(view2.getVisibility() == 0) : null, Boolean.valueOf(true))) {
            return false;
        }
        View view3 = this.panelView;
        if (view3 != null) {
            view3.setVisibility(8);
        }
        return true;
    }
}
