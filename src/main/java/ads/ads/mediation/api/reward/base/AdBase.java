package ads.ads.mediation.api.reward.base;

import android.app.Activity;

import ads.ads.mediation.api.reward.AdSlot;
import ads.ads.mediation.api.reward.RewardCallback;
import app.network.request.AdEventListener;

// A loaded rewarded ad of some network: its price and id, whether it is ready, showing it, and the owner who hears of
// its impression, click and end.
public abstract class AdBase {
    public final AdSlot adWrapper;
    private AdEventListener listener;

    public AdBase(AdSlot adWrapper) {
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

    // The wrappers mark each impression and click here; nothing in this build reads a count of them.
    public final void recordImpression() {
    }

    public final void recordClick() {
    }
}
