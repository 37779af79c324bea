package app.feature.core.ui.notice;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// The app's notice: its confirm listener runs when it is confirmed.
public final class NoticeDialog extends DialogFragment {
    public static final Companion Companion = new Companion();
    private Function0<Unit> confirmListener;

    public final void setConfirmListener(Function0<Unit> listener) {
        confirmListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return new AlertDialog.Builder(requireContext()).setPositiveButton(android.R.string.ok, (dialog, which) -> {
            if (confirmListener != null) {
                confirmListener.invoke();
            }
        }).create();
    }

    public static final class Companion {
        public final NoticeDialog newInstance() {
            return new NoticeDialog();
        }
    }
}
