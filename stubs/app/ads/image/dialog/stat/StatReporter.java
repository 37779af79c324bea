package app.ads.image.dialog.stat;

// Stand-in for the page-statistics service of the image pages (an outside service, not reachable here): reports are
// dropped. The call's form is Kotlin's default-argument one: the mask names the arguments left at their defaults.
public final class StatReporter {
    private StatReporter() {
    }

    public static void report(String event, String from, String type, String id, String name, String position,
            String result, String adTag, String extra1, String extra2, String extra3, String extra4, int mask,
            Object marker) {
    }
}
