package app.ads.image.dialog.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

// The save page's question dialog: title, message, a button that saves and one that leaves.
public class ShareDialog extends DialogFragment {
    public static final int DEFAULT_TYPE = 0;
    private View.OnClickListener onCancel;
    private View.OnClickListener onClick;

    public static final class Factory {
        private Factory() {
        }

        public static ShareDialog newInstance(int type, String title, String message, String confirm, String cancel, int icon, int flags, Object extra) {
            ShareDialog dialog = new ShareDialog();
            Bundle args = new Bundle();
            args.putInt("type", type);
            args.putString("title", title);
            args.putString("message", message);
            args.putString("confirm", confirm);
            args.putString("cancel", cancel);
            args.putInt("icon", icon);
            dialog.setArguments(args);
            return dialog;
        }
    }

    public void setOnCancel(View.OnClickListener listener) {
        this.onCancel = listener;
    }

    public void setOnClick(View.OnClickListener listener) {
        this.onClick = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setIcon(args.getInt("icon"))
                .setPositiveButton(args.getString("confirm"), (d, which) -> {
                    if (onClick != null) {
                        onClick.onClick(null);
                    }
                })
                .setNegativeButton(args.getString("cancel"), (d, which) -> {
                    if (onCancel != null) {
                        onCancel.onClick(null);
                    }
                })
                .create();
    }
}
