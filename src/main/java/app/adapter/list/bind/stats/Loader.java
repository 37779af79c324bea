package app.adapter.list.bind.stats;

import app.core.common.feature.analytics.BaseCallback;

// Reports an ad slot's event (slot, position, source, request token ...) to the analytics.
public final class Loader {

    public static void loadAd(Object... fields) {
        BaseCallback.logEvent(fields);
    }
}
