package app.adapter.list.bind.tabs.coroutines;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.function.Supplier;

import app.adapter.list.bind.tabs.RendererBean;

// Shows the template that was asked for from outside the template pages.
public final class TemplateDialog extends DialogFragment {
    public static final Supplier<TemplateDialog> dialogProvider = TemplateDialog::new;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(RendererBean.buildPath.get().getTemplate())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
