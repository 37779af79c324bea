package app.main.core.module.wallpaper.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.nornevio.llmbzly.R;

// The tip on how to use the wallpaper preview.
public final class TipDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setMessage(R.string.weltera_wallpaper_tip)
                .setPositiveButton(android.R.string.ok, null).create();
    }

    public static final class Companion {
        public final TipDialog newInstance() {
            return new TipDialog();
        }
    }
}
