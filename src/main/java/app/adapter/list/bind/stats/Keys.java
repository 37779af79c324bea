package app.adapter.list.bind.stats;

import app.core.common.feature.analytics.BaseCallback;

// Reports an item's impression or click (name, ids, event code ...) to the analytics.
public final class Keys {

    public static void logImpression(Object... fields) {
        BaseCallback.reportShow(fields);
    }

    public static void logClick(Object... fields) {
        BaseCallback.reportClick(fields);
    }
}
