package base.stats.tracker;

// Counts the starts of the main screen and its returns to the front.
public final class UsageStats {
    public static int starts;
    public static int foregrounds;

    private UsageStats() {
    }

    public static void onStart() {
        starts++;
    }

    public static void onForeground() {
        foregrounds++;
    }
}
