package sdk.mediation.base.callback;

import sdk.mediation.base.ad.InterstitialAd;
import sdk.mediation.base.entity.error.AdError;
import sdk.mediation.base.info.model.AdInfo;

// Stand-in (ad mediation SDK): how an ad request ended.
public interface AdLoadListener {
    void onAdLoaded(InterstitialAd ad, boolean cached);

    void onAdFailedToLoad(AdError error);

    void onAdInfo(AdInfo info);

    void onAdSourceFailed(AdError error, AdInfo info);
}
