package sdk.nativead.ui.core.store;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the mediation SDK's cache of loaded ads (the mediation SDK is not served here):
// the loaded ads by placement; no network fills it here.
public final class AdWrapperCache {
    private static final Map<String, BaseStaticAdsWrapper> ADS = new HashMap<>();

    private AdWrapperCache() {
    }

    public static synchronized BaseStaticAdsWrapper get(String placementId) {
        return ADS.get(placementId);
    }

    public static synchronized void remove(String placementId) {
        ADS.remove(placementId);
    }
}
