package app.gallery;

/**
 * Holds the one AppConfig.
 */
public final class MediaItem2 {
    public static final MediaItem2 instance = new MediaItem2();

    public final AppConfig config = new AppConfig();

    public AppConfig get() {
        return config;
    }
}
