package com.bytedance.msdk.api.base;

import com.bytedance.msdk.api.GMAdEcpmInfo;

// Stand-in for the GroMore ad SDK (an ad network, not served): an ad of the SDK. No ad is ever loaded here (no fill),
// so none is ready and none was shown.
public abstract class TTLoadBase {
    public boolean isReady() {
        return false;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }

    public void destroy() {
    }
}
