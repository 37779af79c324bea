package app.core.base.module.dialog;

import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import app.core.base.module.widget.BaseDialog;

// The busy dialog while the photo is processed; closing it tells the listener.
public final class LoadingDialog extends BaseDialog {
    public static final Factory handler = new Factory();

    @Override
    public AlertDialog.Builder build(AlertDialog.Builder builder) {
        return builder.setView(new ProgressBar(requireContext()));
    }

    public static final class Factory {
        public final LoadingDialog create() {
            return new LoadingDialog();
        }
    }
}
