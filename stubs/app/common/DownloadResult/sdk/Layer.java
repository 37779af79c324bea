package app.common.DownloadResult.sdk;

import android.content.Context;

import app.core.common.lib.ads.AdInitializer;

// Stand-in for the ad SDK's set-up (the ad network can't be had here): it hands on to the app's ad set-up stand-in,
// which only notes that it ran.
public final class Layer {
    public static final Layer instance = new Layer();

    private Layer() {
    }

    public final void initSdk(Context context) {
        AdInitializer.init(context);
    }
}
