package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's rewarded-ad events (its core is not served here).
public interface IRewardAdEventListener {
    void onAdDisplay();

    void onAdClick();

    void onAdReward();

    void onAdClose();
}
