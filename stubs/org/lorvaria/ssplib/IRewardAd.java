package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's rewarded-ad contract (its core is not served here).
public interface IRewardAd {
    Integer eCPM();

    void setEventListener(IRewardAdEventListener listener);

    void show();

    void destroy();

    long getExpireTimeMills();
}
