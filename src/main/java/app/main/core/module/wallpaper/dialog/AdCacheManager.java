package app.main.core.module.wallpaper.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

// The wallpaper's download dialog: its name and progress; closing it stops the download.
public final class AdCacheManager extends DialogFragment {
    public static final Companion Companion = new Companion();
    public String name;
    public int type;
    public double progress;
    public Function0<?> onClose;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressBar bar = new ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal);
        bar.setProgress((int) (progress * 100));
        bar.setIndeterminate(progress <= 0);
        return new AlertDialog.Builder(requireContext()).setTitle(name).setView(bar).create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onClose != null) {
            onClose.invoke();
        }
    }

    public static final class Companion {
        public final AdCacheManager newInstance(String name, int type, double progress, Function0<?> onClose) {
            AdCacheManager dialog = new AdCacheManager();
            dialog.name = name;
            dialog.type = type;
            dialog.progress = progress;
            dialog.onClose = onClose;
            return dialog;
        }
    }
}
