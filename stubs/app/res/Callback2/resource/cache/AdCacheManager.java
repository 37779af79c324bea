package app.res.Callback2.resource.cache;

import android.util.Log;

// Stand-in for the rewarded ad cache of the ad network (not served): asking it to load a
// placement's ad ahead loads nothing, so no rewarded ad is ever ready.
public final class AdCacheManager {
    private AdCacheManager() {
    }

    public static void binding(String placement) {
        Log.d("AdCacheManager", "no rewarded ad for " + placement);
    }
}
