package app.ui.adapter.base.stat;

// Stand-in for the home header's analytics (not served): events are dropped.
public final class Tracker {
    private Tracker() {
    }

    public static void trackEvent(Object... fields) {
    }

    public static void trackPage(Object... fields) {
    }
}
