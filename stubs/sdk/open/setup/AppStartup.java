package sdk.open.setup;

// Stand-in (outside SDK, not served): the set-up that the host page's settings run before the page shows, and the
// score it keeps. Set-up does nothing; no score is kept here (0).
public final class AppStartup {
    private AppStartup() {
    }

    public static void prepare() {
    }

    public static int getScore() {
        return 0;
    }
}
