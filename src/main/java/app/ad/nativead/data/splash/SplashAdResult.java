package app.ad.nativead.data.splash;

import app.ads.splash.BaseSplashAd;
import app.ads.splash.RendererBean;

// A loaded full-screen ad as its request's callback receives it.
public abstract class SplashAdResult extends BaseSplashAd {
    public SplashAdResult(RendererBean config) {
        super(config);
    }
}
