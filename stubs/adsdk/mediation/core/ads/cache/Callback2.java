package adsdk.mediation.core.ads.cache;

import android.view.ViewGroup;

import adsdk.mediation.core.ads.interstitial.RendererBean;
import adsdk.mediation.core.listener.AdEventListener;
import adsdk.mediation.core.listener.RewardVideoEventListener;
import adsdk.mediation.core.splash.SplashAd;

// Stand-in for the mediation SDK's cached-ad wrapper (the mediation SDK is not served here).
public abstract class Callback2 {
    public SplashAd splashAd;
    public RendererBean rendererBean;

    public abstract AdEventListener getEventListener();

    public abstract RewardVideoEventListener getRewardVideoEventListener();

    public abstract void show(ViewGroup container);

    public abstract void destroy();
}
