package app.core.base.ads.interstitial;

import app.core.common.feature.analytics.BaseCallback;

// The interstitial manager's ad events, sent to the app's analytics.
public final class AdTracker {
    private static final AdTracker INSTANCE = new AdTracker();

    private AdTracker() {
    }

    public static AdTracker getInstance() {
        return INSTANCE;
    }

    public final void track(String adId, String event, String extra, String detail) {
        BaseCallback.logEvent(adId, event, extra, detail);
    }
}
