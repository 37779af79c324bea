package adsdk.mediation.core.ads.cache;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the mediation SDK's ad cache (the mediation SDK is not served here): the loaded
// ads by placement; no network fills it here.
public final class Toaster {
    private static final Map<String, Callback2> ADS = new HashMap<>();

    private Toaster() {
    }

    public static synchronized Callback2 getAd(String placementId) {
        return ADS.get(placementId);
    }

    public static synchronized void destroyAd(String placementId) {
        ADS.remove(placementId);
    }
}
