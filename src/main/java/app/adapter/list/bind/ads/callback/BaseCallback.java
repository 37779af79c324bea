package app.adapter.list.bind.ads.callback;

import sdk.core.ui.loader.result.AdError;
import sdk.core.ui.model.AdHolder;

public interface BaseCallback {

    void onAdClicked(AdHolder adHolder);

    void onAdFailed(AdError error);

    void onAdLoaded();

    void onAdClosed();

    void onAdShowed();

}
