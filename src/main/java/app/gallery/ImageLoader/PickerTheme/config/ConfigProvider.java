package app.gallery.ImageLoader.PickerTheme.config;

// Holds the portrait picker's settings.
public final class ConfigProvider {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    public PickerConfig config = new PickerConfig();

    public PickerConfig getConfig() {
        return config;
    }
}
