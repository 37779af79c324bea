package adkit.api.common.interstitial;

import adkit.api.common.listener.AdEventListener;

// Ad network SDK (stand-in): the ad network can't be reached here, so an interstitial never
// fills; showing one that is not ready does nothing.
public final class InterstitialAd {
    private final String adsName;
    private AdEventListener listener;

    public InterstitialAd(String adsName) {
        this.adsName = adsName;
    }

    public String getAdsName() {
        return adsName;
    }

    public boolean isReady() {
        return false;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void show(AdDisplayConfig config) {
        if (isReady() && listener != null) {
            listener.onAdShown();
        }
    }
}
