package app.gallery;

/**
 * Holds the one AppConfig.
 */
public final class AppConfigHolder {
    public static final AppConfigHolder instance = new AppConfigHolder();

    public final AppConfig config = new AppConfig();

    public AppConfig get() {
        return config;
    }
}
