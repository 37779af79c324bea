/*
 * Shows and dismisses an Android Dialog while catching every Throwable, so neither call lets an
 * exception reach the caller. Both methods handle dialogs whose window type is
 * TYPE_APPLICATION_ATTACHED_DIALOG specially, unwrapping one ContextWrapper level and checking the
 * underlying Activity before acting.
 */
package app.ad.slot.adlist.renderer.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.adapter.list.bind.StringDecoder;
public class DialogUtils {
    static {
        // The returned value is discarded; the call runs once when the class is loaded.
        StringDecoder.jpegQuality("JQNYOQIGP008ARI=");
    }

    public static void dismissSafely(@Nullable Dialog dialog) {
        if (dialog == null) return;
        try {
            Window window = dialog.getWindow();
            if (window == null) return;
            WindowManager.LayoutParams attr = window.getAttributes();
            boolean attachedDialog = attr.type == WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            if (attachedDialog) {
                Context context = dialog.getContext();
                // Only one wrapper level is removed, so a context wrapped twice is not seen as an
                // Activity.
                context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : context;
                // For attached dialogs a finishing Activity skips dismissal; a non-Activity
                // context falls through and is dismissed.
                if (context instanceof Activity && (((Activity) context).isFinishing())) {
                    return;
                }
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
                // Listeners are cleared only when the dialog was showing; a dialog already hidden
                // keeps them.
                dialog.setOnDismissListener(null);
                dialog.setOnShowListener(null);
                dialog.setOnKeyListener(null);
                dialog.setOnCancelListener(null);
            }
        } catch (Throwable ignore) {

        }
    }

    public static boolean showSafely(@Nullable Dialog dialog) {
        if (dialog == null) return false;
        try {
            // A null window throws here, and the catch below turns that into false.
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            boolean attachedDialog = attributes.type == WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            if (attachedDialog) {
                Context context = dialog.getContext();
                context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : context;
                // Stricter than dismissSafely: an attached dialog needs an Activity that is
                // neither finishing nor destroyed.
                if (!(context instanceof Activity) || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                    return false;
                }
            }
            // A dialog that is already visible gives false, so true means this call showed it.
            if (dialog.isShowing()) {
                return false;
            }
            dialog.show();
            return true;
        } catch (Throwable ignore) {
            return false;
        }
    }
}
