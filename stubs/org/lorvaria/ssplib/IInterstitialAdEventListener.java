package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's interstitial events (its core is not served here).
public interface IInterstitialAdEventListener {
    void onImpression();

    void onClick();

    void onClose();
}
