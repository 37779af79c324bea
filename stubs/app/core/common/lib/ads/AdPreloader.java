package app.core.common.lib.ads;

import android.content.Context;

// Stand-in for the ad preloader: the ad network can't be had here, so nothing is preloaded (no fill).
public final class AdPreloader {
    private AdPreloader() {
    }

    public static boolean preload(Context context, boolean force, String placement) {
        return false;
    }

    public static boolean preload$default(Context context, boolean force, String placement, int mask, Object marker) {
        return preload(context, force, placement);
    }
}
