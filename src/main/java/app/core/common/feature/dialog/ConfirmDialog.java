package app.core.common.feature.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

// Asks the user to confirm; the confirm button runs the given listener and closes the dialog.
public final class ConfirmDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    private View.OnClickListener onConfirm;

    public final void setOnConfirm(View.OnClickListener onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            dismiss();
            if (onConfirm != null) {
                onConfirm.onClick(view);
            }
        }));
        return dialog;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ConfirmDialog newInstance() {
            return new ConfirmDialog();
        }
    }
}
