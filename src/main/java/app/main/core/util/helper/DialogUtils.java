package app.main.core.util.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;

// Shows a dialog only while its screen is alive, and dismisses one that shows.
public final class DialogUtils {
    private DialogUtils() {
    }

    public static void show(Dialog dialog) {
        Object context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
