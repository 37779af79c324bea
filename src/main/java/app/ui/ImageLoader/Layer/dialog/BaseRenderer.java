package app.ui.ImageLoader.Layer.dialog;

import android.app.Activity;
import android.app.Dialog;

// A dialog that belongs to an activity.
public class BaseRenderer extends Dialog {
    public final Activity activity;

    public BaseRenderer(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
