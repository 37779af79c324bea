package app.feature.core.ui.share;

import android.app.Activity;

// Stand-in for the ad shown when the save page is left: no ad network is reachable here, so no ad
// is ever ready (isChecked) and the page goes on as without one.
public final class ClickGuard {
    public ClickGuard(Activity activity) {
    }

    public final boolean isChecked() {
        return false;
    }

    public final void onClick(Activity activity, String from) {
        activity.finish();
    }
}
