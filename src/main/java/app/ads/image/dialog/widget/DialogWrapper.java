package app.ads.image.dialog.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.nornevio.llmbzly.R;

// The hold-on dialog of the save page: its button goes on with the cut, leaving it closes the page.
public class DialogWrapper extends DialogFragment {
    private static final String TYPE = "type";
    private OnCancelListener onCancelListener;
    private View.OnClickListener onClick;

    public static final class Factory {
        private Factory() {
        }

        public static DialogWrapper newInstance(int type) {
            DialogWrapper dialog = new DialogWrapper();
            Bundle args = new Bundle();
            args.putInt(TYPE, type);
            dialog.setArguments(args);
            return dialog;
        }
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
    }

    public void setOnClick(View.OnClickListener listener) {
        this.onClick = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.hold_on_message)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (onClick != null) {
                        onClick.onClick(null);
                    }
                })
                .setNegativeButton(R.string.a0g, (d, which) -> {
                    if (onCancelListener != null) {
                        onCancelListener.onCancel();
                    }
                })
                .create();
    }
}
