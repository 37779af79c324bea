package app.core.base.ads.interstitial.support;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.core.base.ads.interstitial.StringDecoder;
import sdk.mediation.base.ad.InterstitialAd;

// Loaded interstitials kept by ad unit until they are shown.
public final class InterstitialAdCache {
    private static final Map<String, InterstitialAd> ADS = new HashMap<>();

    private InterstitialAdCache() {
    }

    public static void preload(Context context, int adId) {
        new StringDecoder().load(adId, false, false);
    }

    public static synchronized void put(String adUnitId, InterstitialAd ad) {
        ADS.put(adUnitId, ad);
    }

    public static synchronized InterstitialAd get(String adUnitId) {
        return ADS.get(adUnitId);
    }

    public static synchronized void remove(String adUnitId) {
        ADS.remove(adUnitId);
    }

    public static boolean isReady(InterstitialAd ad) {
        return ad != null && ad.isReady();
    }
}
