package app.ads.core.util.unit;

import android.app.Activity;
import android.view.ViewGroup;

import adkit.api.common.interstitial.AdDisplayConfig;
import adkit.api.common.interstitial.InterstitialAd;
import adkit.api.common.listener.AdEventListener;
import common.ad.core.load.error.AdError;

// An interstitial of the ad network for one screen: the screen hands its callback, then loads;
// an ad that is ready is shown, one that is not is reported to the callback as failed.
public final class AdConfig {
    public interface Callback2 {
        void hide();

        void isShowing();

        void show(AdError error);

        void onAdImpression();
    }

    public Activity activity;
    public Callback2 callback;
    public InterstitialAd ad;

    public final void show(Activity activity, Callback2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public final void load(String scene, String unitId) {
        InterstitialAd cached = InterstitialCache.take(unitId);
        ad = cached != null ? cached : new InterstitialAd(unitId);
        if (ad.isReady()) {
            display();
        } else if (callback != null) {
            callback.show(new AdError(-1, unitId));
        }
    }

    public final void showAd(String unitId) {
        if (ad != null && ad.isReady()) {
            display();
        }
    }

    public final void display() {
        ad.setListener(new AdEventListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismissed() {
                if (callback != null) {
                    callback.hide();
                }
            }

            @Override
            public void onAdShown() {
                if (callback != null) {
                    callback.isShowing();
                    callback.onAdImpression();
                }
            }
        });
        ad.show(new AdDisplayConfig.Builder((ViewGroup) activity.getWindow().getDecorView()).build());
    }
}
