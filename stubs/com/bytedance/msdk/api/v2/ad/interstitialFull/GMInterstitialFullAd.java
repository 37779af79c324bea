package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

// Stand-in for the GroMore ad SDK (an ad network, not served): a full-screen interstitial. A load finds no ad (no
// fill), so there is never one to show.
public class GMInterstitialFullAd extends TTLoadBase {
    private final String adUnitId;
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        callback.onInterstitialFullLoadFail(new AdError(AdError.ERROR_CODE_NO_AD, "no fill: " + adUnitId));
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (listener != null) {
            listener.onInterstitialFullShowFail(new AdError(AdError.ERROR_CODE_NO_AD, "no fill: " + adUnitId));
        }
    }
}
