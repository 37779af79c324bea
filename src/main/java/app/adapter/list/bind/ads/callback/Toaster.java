package app.adapter.list.bind.ads.callback;

import sdk.nativead.ui.core.ad.AdType;

public interface Toaster {

    void INSTANCE(AdType adType);

    void onAdLoaded();

    void onAdClose();

    void onAdImpression();

    void CHARSET_NAME();

}
