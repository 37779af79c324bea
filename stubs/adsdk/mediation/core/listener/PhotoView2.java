package adsdk.mediation.core.listener;

// Stand-in for the mediation SDK's splash-ad events (the mediation SDK is not served here).
public interface PhotoView2 {
    void onAdShow();

    void onAdClicked();

    void onAdTimeOver();

    void onAdSkip();
}
