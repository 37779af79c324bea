package com.jd.ad.sdk.model;

// Stand-in for the JD ad SDK's ad-slot request (the SDK's core is not served here).
public class JadNativeSlot {
    private final String placementId;
    private final float adImageWidth;
    private final float adImageHeight;
    private final boolean supportDeepLink;
    private long loadTime;
    private long loadSucTime;
    private int adType;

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
    public long getLoadTime() { return loadTime; }
    public void setLoadSucTime(long loadSucTime) { this.loadSucTime = loadSucTime; }
    public long getLoadSucTime() { return loadSucTime; }
    public void setAdType(int adType) { this.adType = adType; }
    public int getAdType() { return adType; }
    public float getWidth() { return adImageWidth; }
    public float getHeight() { return adImageHeight; }
    // The slot's place in the page; a slot asked for on its own is the first.
    public int getSen() { return 0; }
}
