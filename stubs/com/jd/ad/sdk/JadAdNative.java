package com.jd.ad.sdk;

import android.content.Context;

import com.jd.ad.sdk.core.an.JadNativeAdCallback;
import com.jd.ad.sdk.model.JadNativeSlot;
import com.jd.ad.sdk.model.error.JadError;

// Stand-in for the JD ad network (not served here): every ad request ends with no fill.
public final class JadAdNative {
    public static final int NO_FILL = 20002;
    private static final JadAdNative INSTANCE = new JadAdNative();

    public static JadAdNative getInstance() {
        return INSTANCE;
    }

    private void noFill(JadNativeAdCallback callback) {
        if (callback != null) {
            callback.nativeAdDidFail(null, new JadError(NO_FILL, "no ad"));
        }
    }

    public void loadBannerAd(Context context, JadNativeSlot slot, JadNativeAdCallback callback) {
        noFill(callback);
    }

    public void loadFeedAd(Context context, JadNativeSlot slot, JadNativeAdCallback callback) {
        noFill(callback);
    }

    public void loadInterstitialAd(Context context, JadNativeSlot slot, JadNativeAdCallback callback) {
        noFill(callback);
    }

    public void loadSplashAd(Context context, JadNativeSlot slot, JadNativeAdCallback callback) {
        noFill(callback);
    }
}
