package app.ui.DownloadResult.Keys.stat;

// Stand-in for the analytics service of the preview (an outside service, not reachable here): the
// reports are dropped. The *Default forms are Kotlin's default-argument ones: the mask names the
// arguments left at their defaults.
public final class StatReporter {
    private StatReporter() {
    }

    public static void reportClick(String event, String imageId, String imageType, String imageName, String page,
            String tagId, String tagName, String from, String type, int position) {
    }

    public static void reportShowDefault(String event, String page, String from, String source, String imageId,
            String tab, Long duration, String extra1, String extra2, String extra3, String extra4, String extra5,
            int mask, Object marker) {
    }

    public static void reportResultDefault(String event, String page, String from, String result, int mask, Object marker) {
    }

    public static void reportSaveDefault(String event, String page, String status, String from, String source,
            String type, String tab, String imageId, String extra1, String member, String extra2, String error,
            String extra3, String extra4, String extra5, String extra6, String extra7, int mask, Object marker) {
    }

    public static void reportActionDefault(String event, String page, String from, String action, String target,
            int mask, Object marker) {
    }
}
