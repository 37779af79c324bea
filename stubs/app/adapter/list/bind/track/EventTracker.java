package app.adapter.list.bind.track;

// Stand-in for the analytics service of the result pages (an outside service, not reachable
// here): the events are dropped.
public final class EventTracker {
    private EventTracker() {
    }

    public static void trackShow(String event, String page, String from, String source, int count, String scene) {
    }

    public static void CACHE_MAX_AGE_MS(String event, String page, String action, String from, String source,
            String scene, String extra) {
    }

    public static void trackResult(String event, String result, String message, String source, int count,
            String scene, String extra) {
    }
}
