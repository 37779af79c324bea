package app.feature.common.ui.template.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.adapter.list.bind.StringDecoder;

// The template's details: the key it was opened with, in a dialog that closes with OK.
public final class BannerAd extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        return new AlertDialog.Builder(requireContext())
                .setMessage(arguments == null ? null : arguments.getString(StringDecoder.decode("")))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
