package app.feature.common.ui.template.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Asks whether to go on: yes runs the positive answer, no the negative one.
public final class ConfirmDialog extends DialogFragment {
    public Function0<Unit> onPositive;
    public Function0<Unit> onNegative;

    public final void setOnPositive(Function0<Unit> onPositive) {
        this.onPositive = onPositive;
    }

    public final void setOnNegative(Function0<Unit> onNegative) {
        this.onNegative = onNegative;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(com.nornevio.llmbzly.R.string.weltera_template_confirm)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onPositive != null) onPositive.invoke();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (onNegative != null) onNegative.invoke();
                })
                .create();
    }
}
