package app.ads.image.dialog.data.source.local;

// The keys of the picker's settings.
public final class ConfigKeys {
    // The ages that can be picked and their options.
    public static final String AGE_MAP = "age_map";

    private ConfigKeys() {
    }
}
