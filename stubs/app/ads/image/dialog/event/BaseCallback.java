package app.ads.image.dialog.event;

// Stand-in for the banner statistics of the result views (an outside service, not reachable here): reports are dropped.
// The form is Kotlin's default-argument one: the mask names the arguments left at their defaults.
public final class BaseCallback {
    private BaseCallback() {
    }

    public static void INSTANCE(String event, Object p2, String action, Object p4, Object p5, Object p6, Object p7,
            Object p8, String value, Object p10, String page, Object p12, Object p13, Object p14, Object p15,
            Object p16, Object p17, int mask, Object marker) {
    }
}
