/*
 * Holds interstitial ads in a process-wide map keyed by placement ID between the moment show()
 * stores them and the moment they are fetched. putAd overwrites any ad already stored under the
 * same key, and getAd removes what it returns, so each stored ad is handed out at most once.
 */
package org.lorvaria.ssplib;

import java.util.HashMap;

import app.adapter.list.bind.StringDecoder;

/**
 * 专为插屏广告使用的缓存工具类
 */
public final class SspInterstitialAdCacheHelper {

    public static final SspInterstitialAdCacheHelper INSTANCE = new SspInterstitialAdCacheHelper();
    public static final HashMap<String, SspInterstitialAd> sspAdCacheMap = new HashMap<>();

    public final void putAd(String key, SspInterstitialAd ad) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, StringDecoder.jpegQuality(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, StringDecoder.jpegQuality(""));
        sspAdCacheMap.put(key, ad);
    }

    public final SspInterstitialAd getAd(String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, StringDecoder.jpegQuality(""));
        // A lookup removes the entry, so a second getAd for the same key returns null until putAd
        // is called again.
        return sspAdCacheMap.containsKey(key) ? sspAdCacheMap.remove(key) : null;
    }
}
