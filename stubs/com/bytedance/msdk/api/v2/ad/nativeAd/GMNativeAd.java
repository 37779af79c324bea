package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.base.TTLoadBase;

// Stand-in for the GroMore ad SDK (an ad network, not served): a native ad. None is ever loaded here (no fill), so
// none is ready or was shown; its listener is kept until it is taken off.
public class GMNativeAd extends TTLoadBase {
    private GMNativeAdListener listener;

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }
}
