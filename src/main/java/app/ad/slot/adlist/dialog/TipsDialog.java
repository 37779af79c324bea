package app.ad.slot.adlist.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.nornevio.llmbzly.R;

// Tells the user that the home list has no templates yet.
public final class TipsDialog extends DialogFragment {
    public static TipsDialog newInstance() {
        return new TipsDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.home_tips_empty)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
