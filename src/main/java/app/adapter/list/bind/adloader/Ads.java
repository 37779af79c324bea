package app.adapter.list.bind.adloader;

import app.core.common.feature.analytics.BaseCallback;

// Reports the reward dialog's ad requests (scene, slot ...) to the analytics.
public final class Ads {

    public static void loadAd(Object... fields) {
        BaseCallback.logEvent(fields);
    }

    public static void preload(Object... fields) {
        BaseCallback.logEvent(fields);
    }
}
