package com.jd.ad.sdk;

import android.content.Context;

import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.core.an.JadNativeAdCallback;
import com.jd.ad.sdk.device.UuidGenerator;
import com.jd.ad.sdk.model.JadNativeSlot;
import com.jd.ad.sdk.nativead.NativeAdCallbackWrapper;
import com.jd.ad.sdk.nativead2.NativeAdManager;

// Stand-in for the JD ad SDK's native-ad loader (the SDK's core is not served here): each kind of
// ad is asked of the SDK's own NativeAdManager, whose answer comes back on the main thread. The
// JD ad server is reached only through the ad config, which no config server hands down here,
// so every request ends with the manager's no fill.
public final class JadAdNative {
    public static final int NO_FILL = 20007;
    private static final JadAdNative INSTANCE = new JadAdNative();

    public static JadAdNative getInstance() {
        return INSTANCE;
    }

    private void load(Context context, JadNativeSlot slot, JadNativeAdCallback callback, Constants.AdType adType) {
        slot.setAdType(adType.getValue());
        NativeAdManager.getInstance().loadAdByPlacement(context, slot, new NativeAdCallbackWrapper(callback),
                UuidGenerator.generateUuid(), adType);
    }

    public void loadBannerAd(Context context, JadNativeSlot slot, JadNativeAdCallback callback) {
        load(context, slot, callback, Constants.AdType.BannerType);
    }

    public void loadFeedAd(Context context, JadNativeSlot slot, JadNativeAdCallback callback) {
        load(context, slot, callback, Constants.AdType.FeedType);
    }

    public void loadInterstitialAd(Context context, JadNativeSlot slot, JadNativeAdCallback callback) {
        load(context, slot, callback, Constants.AdType.InteractionType);
    }

    public void loadSplashAd(Context context, JadNativeSlot slot, JadNativeAdCallback callback) {
        load(context, slot, callback, Constants.AdType.SPLASH);
    }
}
