package app.ads.image.dialog.fragment;

// Timings of the photo-effect page.
public final class TrickConfig {
    // The save animation stays at least this long, so that it is seen.
    public static final long MIN_SAVE_SECONDS = 2L;

    private TrickConfig() {
    }

    public static long getMinSaveSeconds() {
        return MIN_SAVE_SECONDS;
    }
}
