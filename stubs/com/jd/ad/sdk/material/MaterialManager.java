package com.jd.ad.sdk.material;

import android.app.Application;

import java.io.File;

// Stand-in for the JD ad SDK's ad-material cache (the SDK's core is not served here): a folder
// in the app's cache for ad images.
public final class MaterialManager {
    private static File cacheDir;

    private MaterialManager() {
    }

    public static void init(Application application) {
        cacheDir = new File(application.getCacheDir(), "jad_material");
        cacheDir.mkdirs();
    }
}
