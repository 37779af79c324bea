package app.main.core.module;

// Stand-in for the ad network's unit ids (no network hands them down here): a slot's unit is named
// after the app and the slot.
public final class AdIdConfig {
    private AdIdConfig() {
    }

    public static String getId(String app, String slot) {
        return app + "_" + slot;
    }

    public static final class Keys {
        public static final String APP = "app";
        public static final String PREVIEW = "preview";
    }
}
