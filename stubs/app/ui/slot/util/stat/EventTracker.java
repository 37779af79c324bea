package app.ui.slot.util.stat;

// Stand-in for the analytics service of the template feed (not reachable here): events are dropped.
public final class EventTracker {
    private EventTracker() {
    }

    public static void track$default(String event, String from, String key, String type, String tab, String position,
                                     String page, String extra1, String extra2, String extra3, String extra4,
                                     String extra5, int mask, Object marker) {
    }
}
