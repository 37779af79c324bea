package base.common.Callback2.util.action;

import android.app.Activity;

// Stand-in for the unlock-ad step (an ad service, not rebuilt): no unlock ad is ever ready, so
// nothing is shown and each call answers false.
public final class MenuActionListener {
    public boolean showIfReady(Activity activity, String placement) {
        return false;
    }

    public boolean showIfAllowed(Activity activity, String placement, boolean force) {
        return false;
    }
}
