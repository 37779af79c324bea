package com.jd.ad.sdk.core.an;

import com.jd.ad.sdk.model.error.JadError;

// Stand-in for the JD ad SDK's native-ad load outcome (the SDK's core is not served here).
public interface JadNativeAdCallback {
    void nativeAdDidLoad(JadNativeAd ad);

    void nativeAdDidFail(JadNativeAd ad, JadError error);
}
