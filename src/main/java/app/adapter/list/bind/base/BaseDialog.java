package app.adapter.list.bind.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

// Base of the app's fragment dialogs: the subclass names its layout, whether it can be
// cancelled and how much the screen behind it is dimmed.
public abstract class BaseDialog extends DialogFragment {

    public abstract int getLayoutId();

    public float getDimAmount() {
        return 0.6f;
    }

    public boolean isDimEnabled() {
        return true;
    }

    public boolean isTouchOutsideCancelable() {
        return isCancelable();
    }

    public final View inflate(int layoutId) {
        return LayoutInflater.from(requireContext()).inflate(layoutId, null, false);
    }

    public final View inflateLayout(int layoutId) {
        return inflate(layoutId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(isTouchOutsideCancelable());
        Window window = dialog.getWindow();
        if (window != null) {
            if (isDimEnabled()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(getDimAmount());
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }
}
