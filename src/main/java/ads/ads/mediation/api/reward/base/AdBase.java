package ads.ads.mediation.api.reward.base;

import android.app.Activity;

import ads.ads.mediation.api.reward.AdWrapper;
import ads.ads.mediation.api.reward.RewardCallback;
import app.network.request.AdEventListener;

// A loaded rewarded ad of some network: its price and id, whether it is ready, showing it, and the owner who hears of
// its impression, click and end. Impressions and clicks are counted.
public abstract class AdBase {
    public final AdWrapper adWrapper;
    private AdEventListener listener;
    private int impressions;
    private int clicks;

    public AdBase(AdWrapper adWrapper) {
        this.adWrapper = adWrapper;
    }

    public abstract String getEcpm();

    public abstract void destroy();

    public abstract Integer getRewardType();

    public abstract String getAdId();

    public abstract boolean isReady();

    public abstract Double getPrice();

    public abstract void show(Activity activity, RewardCallback rewardCallback);

    public abstract String logTag();

    public final AdEventListener getListener() {
        return listener;
    }

    public final void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public final String getAdType() {
        return adWrapper.adType;
    }

    public final void recordImpression() {
        impressions++;
    }

    public final void recordClick() {
        clicks++;
    }
}
