package sdk.mediation.base.ad;

import android.content.Context;

import sdk.mediation.base.callback.AdEventListener;
import sdk.mediation.base.callback.AdLoadListener;
import sdk.mediation.base.entity.error.AdError;

// Stand-in for the ad mediation SDK's interstitial ad (an ad service, not rebuilt): no ad network
// answers here, so a load ends with "no fill" and the ad is never ready to show.
public final class InterstitialAd {
    private AdLoadListener loadListener;
    private AdEventListener eventListener;
    private boolean loading;

    public InterstitialAd(Context context, String adUnitId, String tag, AdRequestOptions options) {
    }

    public void setLoadListener(AdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdEventListener(AdEventListener listener) {
        eventListener = listener;
    }

    public void load() {
        loading = false;
        if (loadListener != null) {
            loadListener.onAdFailedToLoad(new AdError("no_fill", "no ad network here"));
        }
    }

    public boolean isReady() {
        return false;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isExpired() {
        return false;
    }

    public boolean isShown() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
        loadListener = null;
        eventListener = null;
    }
}
