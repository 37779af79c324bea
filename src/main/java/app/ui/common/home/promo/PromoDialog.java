package app.ui.common.home.promo;

import android.app.Activity;
import android.app.AlertDialog;

import app.core.common.lib.promo.schedule.IntervalChecker;

// The promotion dialog: a title, a message and an icon; tells its callback when it shows, is clicked or closes.
public final class PromoDialog {
    public interface Callback {
        void onShow();

        void onClick();

        void onClose(boolean closed);
    }

    private final AlertDialog dialog;
    private Callback callback;

    public PromoDialog(Activity activity, String title, String message, int iconRes) {
        dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setIcon(iconRes)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (callback != null) callback.onClick();
                })
                .setOnDismissListener(d -> {
                    if (callback != null) callback.onClose(true);
                })
                .create();
        dialog.setOnShowListener(d -> {
            IntervalChecker.markShown(System.currentTimeMillis());
            if (callback != null) callback.onShow();
        });
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    public final void show() {
        dialog.show();
    }
}
