package sdk.core.lib.base.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

// A dialog fragment that shows its subclass's layout and tells its callback when it is dismissed
// or cancelled.
public abstract class BaseDialog extends DialogFragment {
    public interface Callback {
        void onDismiss();

        void onCancel();

        final class DefaultImpls {
            public static void onCancel(Callback callback) {
            }
        }
    }

    public Callback callback;

    public abstract int getLayoutId();

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancel();
        }
    }
}
