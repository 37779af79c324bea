package lib.support.common.ui.bean;

import android.app.Activity;
import android.content.Context;

// Whether a screen is going away (finishing or destroyed), so that work for it can stop.
public final class ScreenState {
    private ScreenState() {
    }

    public static boolean isEnding(Context context) {
        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }
}
