package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.GMAdEcpmInfo;

// Stand-in for the GroMore ad SDK (an ad network, not served): a native ad. None is ever loaded here (no fill), so
// none was shown.
public class GMNativeAd {
    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }
}
