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
        u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.匓坻饣繧爯(key, StringDecoder.jpegQuality(""));
        u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.匓坻饣繧爯(ad, StringDecoder.jpegQuality(""));
        sspAdCacheMap.put(key, ad);
    }

    public final SspInterstitialAd getAd(String key) {
        u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.匓坻饣繧爯(key, StringDecoder.jpegQuality(""));
        return sspAdCacheMap.containsKey(key) ? sspAdCacheMap.remove(key) : null;
    }
}
