package app.core.base.util.net;

// Stand-in for the purchase statistics (an outside service, not reachable here): reports are dropped. The form is
// Kotlin's default-argument one: the mask names the arguments left at their defaults.
public final class AdConfig {
    private AdConfig() {
    }

    public static void sendRequest$default(String event, String url, String action, Object p4, Object p5, Object p6,
            String slotId, Object p8, String order, Object p10, Object p11, Object p12, Object p13, Object p14,
            Object p15, Object p16, int mask, Object marker) {
    }
}
