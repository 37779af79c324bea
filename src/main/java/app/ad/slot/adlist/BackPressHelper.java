package app.ad.slot.adlist;

import android.app.Activity;

// Going back from a home page leaves its screen.
public final class BackPressHelper {
    public static final BackPressHelper INSTANCE = new BackPressHelper();

    private BackPressHelper() {
    }

    public final void onBack(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
