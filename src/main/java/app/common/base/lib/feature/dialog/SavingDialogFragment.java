package app.common.base.lib.feature.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

// The busy dialog shown while a save runs.
public final class SavingDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return new AlertDialog.Builder(requireContext()).setView(new ProgressBar(requireContext())).create();
    }

    public static final class Companion {
        public final SavingDialogFragment newInstance() {
            return new SavingDialogFragment();
        }
    }
}
