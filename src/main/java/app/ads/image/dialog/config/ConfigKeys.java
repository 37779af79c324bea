package app.ads.image.dialog.config;

// Setting keys of the save page's dialogs.
public final class ConfigKeys {
    public static final String SETTING_KEY = "hold_on_dialog";

    private ConfigKeys() {
    }
}
