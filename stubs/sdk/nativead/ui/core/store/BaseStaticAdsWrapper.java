package sdk.nativead.ui.core.store;

import sdk.nativead.ui.listener.AdEventListener;
import sdk.nativead.ui.listener.RewardVideoEventListener;

// Stand-in for the mediation SDK's loaded-ad wrapper (the mediation SDK and its networks are not
// served here): the ad a network answered with, its style and its listeners.
public abstract class BaseStaticAdsWrapper {
    public AdSource adSource;

    public abstract String getAdStyle();

    public abstract AdEventListener getEventListener();

    public abstract RewardVideoEventListener getRewardVideoListener();

    public abstract void destroy();

    // The ad as a network answered it: its network, kind and texts.
    public static class AdSource {
        public String sourceTypeTag = "";
        public boolean nativeAd;
        public String adType = "";
        public String title;
        public String description;
        public String callToAction;
        public int ctaEffect;

        public boolean isNative() {
            return nativeAd;
        }
    }
}
