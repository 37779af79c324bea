package app.core.slot.common.tracker;

// Stand-in for the purchase analytics (an outside service, not reachable here): events are dropped. The form is
// Kotlin's default-argument one: the mask names the arguments left at their defaults.
public final class EventReporter {
    private EventReporter() {
    }

    public static void report$default(String event, String title, String action, Object p4, Object p5, Object p6,
            Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15,
            Object p16, int mask, Object marker) {
    }
}
