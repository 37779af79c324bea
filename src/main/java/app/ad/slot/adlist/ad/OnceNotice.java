package app.ad.slot.adlist.ad;

// A notice shown at most once: its key in the app's settings and whether it has been shown in this run.
public final class OnceNotice {
    private final String key;
    private boolean shown;

    public OnceNotice(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    public final boolean isShown() {
        return shown;
    }

    public static void markShown(OnceNotice notice) {
        notice.shown = true;
    }
}
