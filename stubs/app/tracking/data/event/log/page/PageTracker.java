package app.tracking.data.event.log.page;

import app.core.common.feature.analytics.BaseCallback;

// Stand-in for the analytics service's page tracker: page views go to the analytics stand-in's log.
public final class PageTracker {
    public static final PageTracker listener = new PageTracker();

    private PageTracker() {
    }

    public static void logPageNode$default(PageTracker tracker, Object page, String node, int mask, Object marker) {
        BaseCallback.logEvent("page", page.getClass().getSimpleName(), node);
    }
}
