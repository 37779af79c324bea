package common.base.core.module.ad;

import app.core.common.feature.analytics.BaseCallback;

// Stand-in for the ad network's click tracking: the click goes to the analytics stand-in.
public final class AdClickTracker {
    private AdClickTracker() {
    }

    public static void track(Object listener) {
        BaseCallback.logEvent("ad_click", listener.getClass().getName());
    }
}
