package app.core.base.module.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

// A dialog of a question: its answer goes to the listener (confirm), and so does its closing.
public abstract class BaseDialog extends DialogFragment {
    public DialogCallback listener;

    public final void setListener(DialogCallback listener) {
        this.listener = listener;
    }

    // The dialog's title, message and confirm text (0: none).
    public abstract AlertDialog.Builder build(AlertDialog.Builder builder);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return build(new AlertDialog.Builder(requireContext())).create();
    }

    public void onConfirm() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface DialogCallback {
        void onDismiss();

        void onConfirm();

        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static void onDismiss(DialogCallback callback) {
            }
        }
    }
}
