package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's rewarded-ad load outcome (its core is not served here).
public interface IRewardAdLoadListener {
    void loadSuccess(IRewardAd ad);

    void loadFailed(String error, int errorCode);
}
