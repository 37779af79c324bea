package app.ads.image.dialog.stat;

import java.util.Map;

// Stand-in for the analytics service of the image pages (an outside service, not reachable here): events are dropped.
public final class EventTracker {
    private EventTracker() {
    }

    public static void track(String event, Map<String, String> params) {
    }
}
