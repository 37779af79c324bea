package app.core.base.ads.interstitial.listener;

import sdk.mediation.base.ad.InterstitialAd;
import sdk.mediation.base.entity.error.AdError;

// What the interstitial manager tells its screen.
public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdError error);

    void onAdShown();

    void onAdDisplayed(InterstitialAd ad);

    void onAdClosed();
}
