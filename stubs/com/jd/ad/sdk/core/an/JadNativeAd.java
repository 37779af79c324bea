package com.jd.ad.sdk.core.an;

import com.jd.ad.sdk.model.AdResponse;
import com.jd.ad.sdk.model.JadNativeSlot;

// Stand-in for the JD ad SDK's loaded native ad (the SDK's core is not served here): the ad
// server's answer for a slot, and its kind.
public abstract class JadNativeAd {
    private final AdResponse response;
    private final JadNativeSlot slot;
    private final String requestId;

    public JadNativeAd(AdResponse response, JadNativeSlot slot, String requestId) {
        this.response = response;
        this.slot = slot;
        this.requestId = requestId;
    }

    public AdResponse getResponse() {
        return response;
    }

    public abstract int getAdType();

    public abstract int getSubType();
}
