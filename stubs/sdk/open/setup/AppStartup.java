package sdk.open.setup;

// Stand-in (outside SDK, not served): the set-up that the host page's settings run before the page shows, and the
// score it keeps. Set-up only notes that it ran; no score is kept here (0).
public final class AppStartup {
    public static boolean prepared;

    private AppStartup() {
    }

    public static void prepare() {
        prepared = true;
    }

    public static int getScore() {
        return 0;
    }
}
