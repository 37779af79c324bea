package app.ads.image.dialog.model;

import android.app.Activity;

import com.BannerAd.adapter.StringDecoder.callback.BaseCallback;

// Stand-in for the interstitial ad of the image pages (an ad service, not rebuilt here): no ad is ever ready (no
// fill), so showing one reports a failure at once.
public final class AdConfig {
    public interface AdListener {
        void onAdImpression();

        void onAdClicked();

        void onAdFailed(BaseCallback error);

        void onAdClosed();
    }

    private String listPathAlt;

    public final void show(Activity activity, AdListener listener) {
        listener.onAdFailed(new BaseCallback(BaseCallback.NO_FILL));
    }

    public final void setListPathAlt(String listPathAlt) {
        this.listPathAlt = listPathAlt;
    }
}
