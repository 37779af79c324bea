package app.adapter.list.bind.stats;

// Stand-in for the analytics service's statistics of played videos: each event (its fields) goes
// to the one analytics stand-in's log.
public final class BaseCallback {
    private BaseCallback() {
    }

    public static void pageSlotN$default(Object... fields) {
        app.core.common.feature.analytics.BaseCallback.logEvent(fields);
    }
}
