package app.ads.image.dialog.fragment;

// Which save animation the page plays; none unless one is set.
public final class SaveAnimConfigManager {
    public static final SaveAnimConfigManager INSTANCE = new SaveAnimConfigManager();

    private SaveAnimConfig config;

    private SaveAnimConfigManager() {
    }

    public final SaveAnimConfig getConfig() {
        return config;
    }

    public final void setConfig(SaveAnimConfig config) {
        this.config = config;
    }
}
