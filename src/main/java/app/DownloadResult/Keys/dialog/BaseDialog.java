/*
 * Base for full-width, centered dialog fragments whose layout comes from getLayoutRes.
 * onCreateView styles the dialog window, makes it non-cancelable and sends key events through the
 * static onKey. onKey reports back presses to the Callback2 held in URL_FORMAT and, when
 * shouldCloseOnBack allows, dismisses. Both dismiss paths do nothing when there is no activity or
 * it is destroyed or finishing. show adjusts two superclass fields by reflection, then adds the
 * fragment with a commit that tolerates state loss. The callback is set through setCallback and
 * cleared in onDestroyView, so it has to be set again for each new view.
 */
package app.DownloadResult.Keys.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nornevio.llmbzly.R;
import com.bramerel.edit.free.CameraApp;

import java.lang.reflect.Field;

import app.ads.image.common.util.ScreenUtils;
import app.adapter.list.bind.StringDecoder;

import app.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialog extends DialogFragment {
    /**
     * Receives the back and dismiss notifications; while it is null none are sent.
     */
    public Callback2 URL_FORMAT;

    public interface Callback2 {
        void onDismiss();

        void onBack();

        /**
         * Gives implementers an empty default for onDismiss that they can delegate to.
         */
        final class Callbacks {
            public static void onDismiss(Callback2 callback2) {
            }
        }
    }

    public abstract int getLayoutRes();

    /**
     * Horizontal inset in dp, applied to each side of the window's decor view; subclasses override
     * it to widen or narrow the dialog.
     */
    public float getHorizontalPadding() {
        return 30.0f;
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        // Sets two private flags of the superclass through reflection before adding the fragment
        try {
            // getDeclaredField searches only the class it is called on, here the direct superclass
            // of the runtime class, and does not see inherited fields. A field that is not found
            // throws NoSuchFieldException, which is printed, and showing goes on.
            Class<?> superclass = getClass().getSuperclass();
            Field field = superclass == null ? null : superclass.getDeclaredField(StringDecoder.jpegQuality(""));
            Class<?> superclass2 = getClass().getSuperclass();
            Field field2 = superclass2 == null ? null : superclass2.getDeclaredField(StringDecoder.jpegQuality(""));

            if (field != null) {
                field.setAccessible(true);
            }

            if (field2 != null) {
                field2.setAccessible(true);
            }

            if (field != null) {
                // The first field is set to false and the second to true, before the transaction
                // starts, so both values are in place when the fragment is added.
                field.setBoolean(this, false);
            }

            if (field2 != null) {
                field2.setBoolean(this, true);
            }
        } catch (NoSuchFieldException noSuchFieldException) {
            noSuchFieldException.printStackTrace();
        } catch (IllegalAccessException illegalAccessException) {
            illegalAccessException.printStackTrace();
        }

        FragmentTransaction beginTransaction = fm.beginTransaction();
        if (beginTransaction != null) {
            beginTransaction.add(this, tag);
        }

        if (beginTransaction != null) {
            // commitAllowingStateLoss does not throw when the activity state was already saved;
            // the add can then be lost if the activity is later restored.
            beginTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so only the release of Back acts. onBack
     * fires first, then, if shouldCloseOnBack is true, onDismiss and the dismissal. Returning true
     * for every key and action consumes them all, so the dialog's own key handling never runs.
     */
    public static final boolean onKey(BaseDialog baseDialog, DialogInterface dialogInterface, int code, KeyEvent event) {
        if (code == 4) {
            if (event.getAction() == 1) {
                Callback2 callback2 = baseDialog.URL_FORMAT;
                if (callback2 != null) {
                    callback2.onBack();
                }
            }

            if (event.getAction() == 1 && baseDialog.shouldCloseOnBack()) {
                Callback2 callback22 = baseDialog.URL_FORMAT;
                if (callback22 != null) {
                    callback22.onDismiss();
                }
                baseDialog.dismissAllowingStateLoss();
            }
        }
        return true;
    }

    @Override
    public void dismiss() {
        // Skipping here avoids dismissing a fragment whose activity is missing, destroyed or
        // finishing.
        if (shouldSkipDismiss()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (shouldSkipDismiss()) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle bundle) {
        View view;
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before the dialog
            // content is set, which is why it comes first.
            dialog.requestWindowFeature(1);
        }

        Dialog dialog2 = getDialog();
        Window window = dialog2 == null ? null : dialog2.getWindow();

        if (window == null) {
            // Without a window nothing is inflated and the fragment has no view.
            return null;
        }
        window.getDecorView().setPadding(ScreenUtils.dp2px(CameraApp.Companion.instance(), getHorizontalPadding()), 0, ScreenUtils.dp2px(CameraApp.Companion.instance(), getHorizontalPadding()), 0);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.windowAnimations = R.style.t;
        // -1 is MATCH_PARENT, -2 is WRAP_CONTENT and gravity 17 is Gravity.CENTER. The result is
        // full width minus the decor padding, content height and a centered window.
        attributes.width = -1;
        attributes.height = -2;
        attributes.gravity = 17;

        // A transparent color lets the layout's own background show in place of the default dialog
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(attributes);
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            // Cancelling by Back and by an outside touch are both turned off, so the dialog closes
            // only through onKey or an explicit dismiss call.
            dialog3.setCancelable(false);
        }

        Dialog dialog4 = getDialog();
        if (dialog4 != null) {
            dialog4.setCanceledOnTouchOutside(false);
        }

        Dialog dialog5 = getDialog();
        if (dialog5 != null) {
            dialog5.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    return BaseDialog.onKey(BaseDialog.this, dialogInterface, i, keyEvent);
                }
            });
        }

        Dialog dialog6 = getDialog();
        if (dialog6 != null) {
            // Passing null removes whatever dismiss and cancel listeners the dialog had before
            // this point.
            dialog6.setOnDismissListener(null);
        }

        Dialog dialog7 = getDialog();
        if (dialog7 != null) {
            dialog7.setOnCancelListener(null);
        }

        // attachToRoot is false, so the fragment attaches the view itself while the container
        // still supplies the layout params.
        view = layoutInflater.inflate(getLayoutRes(), viewGroup, false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the callback keeps it from being held after the view is gone.
        this.URL_FORMAT = null;
    }

    public void setCallback(Callback2 callback2) {
        this.URL_FORMAT = callback2;
    }

    public final View inflateView(int i) {
        // Inflates with the application context and no parent, so the root element's layout_
        // attributes are not applied.
        LayoutInflater from = LayoutInflater.from(AppContextHolder.getContext());
        return from.inflate(i, (ViewGroup) null);
    }

    /**
     * Returns true when there is no activity or the activity reports destroyed or finishing. The
     * Boolean values come from null checks; a null compares unequal to true and counts as not
     * destroyed or finishing.
     */
    public final boolean shouldSkipDismiss() {
        if (getActivity() != null) {
            Activity activity = getActivity();
            Boolean valueOf = activity == null ? null : Boolean.valueOf(activity.isDestroyed());
            if (!Intrinsics.areEqual(valueOf, (Object) true)) {
                Activity activity2 = getActivity();
                Boolean valueOf2 = activity2 != null ? Boolean.valueOf(activity2.isFinishing()) : null;
                if (!Intrinsics.areEqual(valueOf2, (Object) true)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * By default Back closes the dialog; an override returning false makes Back only report
     * onBack.
     */
    public boolean shouldCloseOnBack() {
        return true;
    }
}
