package core.common.lib.support.view.loading;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

// The busy dialog shown while a flow (such as a purchase) runs; it can't be cancelled by the user.
public final class LoadingDialog extends Dialog {
    private final Activity activity;

    public LoadingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(new ProgressBar(activity));
        setCancelable(false);
    }

    @Override
    public void show() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            super.show();
        }
    }
}
