/*
 * Splash flavour of the native ad: constructor arguments reach the parent unchanged, and only the
 * splash type code is reported.
 */
package com.jd.ad.sdk.nativead;

import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.model.JadNativeSlot;
import com.jd.ad.sdk.model.AdResponse;

public class SplashNativeAd extends JadNativeAd {

    public SplashNativeAd(AdResponse dspResult, JadNativeSlot adSlot, String reqId) {
        super(dspResult, adSlot, reqId);
    }

    @Override
    public int getAdType() {
        return Constants.AdType.SPLASH.getValue();
    }

    @Override
    public int getSubType() {
        // Subtype always returns 0, so splash ads report no variants.
        return 0;
    }
}
