package com.bytedance.msdk.api.v2.ad.nativeAd;

// Stand-in for the GroMore ad SDK (an ad network, not served): told of a native ad's events.
public interface GMNativeAdListener {
}
