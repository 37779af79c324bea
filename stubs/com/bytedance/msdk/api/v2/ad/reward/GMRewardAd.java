package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.base.TTLoadBase;

// Stand-in for the GroMore ad SDK (an ad network, not served): a rewarded ad. None is ever loaded (no fill), so
// showing one fails at once and no reward is given.
public class GMRewardAd extends TTLoadBase {
    private final String adUnitId;
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        if (listener != null) {
            listener.onRewardedAdShowFail(new AdError(AdError.ERROR_CODE_NO_AD, "no fill: " + adUnitId));
        }
    }
}
