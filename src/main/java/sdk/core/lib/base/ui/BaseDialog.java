package sdk.core.lib.base.ui;

import android.content.DialogInterface;

// A dialog fragment on the app's dialog base that shows its subclass's layout and tells its
// callback when it is dismissed or cancelled.
public abstract class BaseDialog extends app.DownloadResult.Keys.dialog.BaseDialog {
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

    @Override
    public int getLayoutRes() {
        return getLayoutId();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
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
