package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

// Stand-in for the GroMore ad SDK (an ad network, not served): what a shown splash ad tells.
public interface GMSplashAdListener {
    void onAdClicked();

    void onAdShow();

    void onAdShowFail(AdError adError);

    void onAdSkip();

    void onAdDismiss();
}
