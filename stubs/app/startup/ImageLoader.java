package app.startup;

import android.app.Application;

import app.base.slot.common.config.support.AdLoadCallback;
import app.core.common.lib.ads.AdInitializer;

// Stand-in for the ad SDK's set-up (the ad network can't be had here): it hands on to the app's ad
// set-up stand-in, which only notes that it ran.
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void init(Application application, AdLoadCallback callback) {
        AdInitializer.init(application);
    }
}
