package com.jd.ad.sdk.core.an;

// Stand-in for the JD ad SDK's loaded native ad (the SDK's core and ad server are not served here).
public abstract class JadNativeAd {
}
