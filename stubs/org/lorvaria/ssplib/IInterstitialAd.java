package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's interstitial-ad contract (its core is not served here).
public interface IInterstitialAd {
    void setAdEventListener(IInterstitialAdEventListener listener);

    String getClickType();

    Integer eCPM();

    long getExpireTimeMills();

    void show();

    void destroy();
}
