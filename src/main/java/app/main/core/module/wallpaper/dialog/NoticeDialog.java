package app.main.core.module.wallpaper.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.nornevio.llmbzly.R;

import kotlin.jvm.functions.Function0;

// The wallpaper preview's notice, shown once; its close listener runs when it closes.
public final class NoticeDialog extends DialogFragment {
    public static final Companion Companion = new Companion();
    public Function0<?> onCloseListener;

    public final void setOnCloseListener(Function0<?> listener) {
        onCloseListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setMessage(R.string.weltera_wallpaper_notice)
                .setPositiveButton(android.R.string.ok, null).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onCloseListener != null) {
            onCloseListener.invoke();
        }
    }

    public static final class Companion {
        public final NoticeDialog newInstance() {
            return new NoticeDialog();
        }
    }
}
