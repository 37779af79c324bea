package app.adapter.list.bind.stat;

import app.core.common.feature.analytics.BaseCallback;

// Reports the reward cache's requests, failures, events and clears to the analytics.
public final class AdStat {

    public static void trackRequest(Object... fields) {
        BaseCallback.logEvent(fields);
    }

    public static void trackFailure(Object... fields) {
        BaseCallback.logEvent(fields);
    }

    public static void trackEvent(Object... fields) {
        BaseCallback.logEvent(fields);
    }

    public static void trackClear(Object... fields) {
        BaseCallback.logEvent(fields);
    }
}
