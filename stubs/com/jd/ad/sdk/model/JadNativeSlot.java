package com.jd.ad.sdk.model;

// Stand-in for the JD ad SDK's ad-slot request (the SDK's core is not served here).
public class JadNativeSlot {
    private final String placementId;
    private final float adImageWidth;
    private final float adImageHeight;
    private final boolean supportDeepLink;
    private long loadTime;

    public JadNativeSlot(String placementId, float adImageWidth, float adImageHeight, boolean supportDeepLink) {
        this.placementId = placementId;
        this.adImageWidth = adImageWidth;
        this.adImageHeight = adImageHeight;
        this.supportDeepLink = supportDeepLink;
    }

    public String getPlacementId() { return placementId; }
    public float getAdImageWidth() { return adImageWidth; }
    public float getAdImageHeight() { return adImageHeight; }
    public boolean isSupportDeepLink() { return supportDeepLink; }
    public void setLoadTime(long loadTime) { this.loadTime = loadTime; }
}
