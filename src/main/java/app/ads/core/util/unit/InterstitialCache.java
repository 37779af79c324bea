package app.ads.core.util.unit;

import java.util.HashMap;
import java.util.Map;

import adkit.api.common.interstitial.InterstitialAd;

// Interstitials requested ahead of the moment they are shown, one a unit.
public final class InterstitialCache {
    public static final Map<String, InterstitialAd> interstitials = new HashMap<>();

    private InterstitialCache() {
    }

    public static void interstitialAd(String unitId) {
        if (!interstitials.containsKey(unitId)) {
            interstitials.put(unitId, new InterstitialAd(unitId));
        }
    }

    public static InterstitialAd take(String unitId) {
        return interstitials.remove(unitId);
    }
}
