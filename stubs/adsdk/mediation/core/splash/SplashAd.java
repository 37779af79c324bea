package adsdk.mediation.core.splash;

import adsdk.mediation.core.listener.PhotoView2;

// Stand-in for the mediation SDK's splash ad (the mediation SDK and its networks are not served here).
public interface SplashAd {
    void setEventListener(PhotoView2 listener);
}
