package app.base.core.module.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

// A message with confirm and cancel buttons; the listener hears which one was tapped.
public class ConfirmDialog extends AlertDialog {

    public interface Listener {
        void onConfirm(ConfirmDialog dialog);

        void onCancel(ConfirmDialog dialog);
    }

    public ConfirmDialog(Context context) {
        super(context);
    }

    public final void setListener(final Listener listener) {
        setButton(BUTTON_POSITIVE, getContext().getText(android.R.string.ok),
                (DialogInterface d, int which) -> listener.onConfirm(this));
        setButton(BUTTON_NEGATIVE, getContext().getText(android.R.string.cancel),
                (DialogInterface d, int which) -> listener.onCancel(this));
    }

    public final void setMessage(int resId) {
        setMessage(getContext().getText(resId));
    }
}
