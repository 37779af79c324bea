package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's splash events (its core is not served here).
public interface ISplashAdEventListener {
    void onImpression();

    void onClick();

    void onSkipClick();

    void onTimeOver();
}
