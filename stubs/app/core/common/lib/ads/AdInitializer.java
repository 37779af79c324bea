package app.core.common.lib.ads;

import android.content.Context;

// Stand-in for the ad SDK's set-up: the ad network can't be had here; set-up only notes that it ran.
public final class AdInitializer {
    public static boolean initialized;

    private AdInitializer() {
    }

    public static void init(Context context) {
        initialized = true;
    }
}
