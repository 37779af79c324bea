package app.adapter.list.bind.ads.callback;

import sdk.core.ui.loader.result.AdError;

public interface AdLoadListener {

    void onAdFailed(AdError error);

    void onAdLoaded();

    void onAdClose();

    void onAdImpression();

    void onAdShowed();

}
