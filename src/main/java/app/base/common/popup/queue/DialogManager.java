package app.base.common.popup.queue;

import android.app.Dialog;

// Shows the app's pop-ups.
public final class DialogManager {
    private DialogManager() {
    }

    public static void show(Dialog dialog) {
        dialog.show();
    }
}
