package app.core.lib.common.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.nornevio.llmbzly.R;

// Asks whether to log out: confirm runs onConfirm, cancel closes the dialog and runs onDismiss.
public final class LogoutDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();

    private View.OnClickListener onConfirm;
    private View.OnClickListener onDismiss;

    public static final class Companion {
        public final LogoutDialogFragment newInstance() {
            return new LogoutDialogFragment();
        }
    }

    public final void setOnConfirm(View.OnClickListener listener) {
        onConfirm = listener;
    }

    public final void setOnDismiss(View.OnClickListener listener) {
        onDismiss = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_rest_logout_dialog, container, false);
        view.findViewById(R.id.app_rest_logout_confirm).setOnClickListener(v -> {
            if (onConfirm != null) {
                onConfirm.onClick(v);
            }
        });
        view.findViewById(R.id.app_rest_logout_cancel).setOnClickListener(v -> {
            dismiss();
            if (onDismiss != null) {
                onDismiss.onClick(v);
            }
        });
        return view;
    }
}
