package adsdk.nativead.api.model;

// Stand-in for a native ad of the ad network (an ad service, not rebuilt here): its picture's address.
// No ad network answers, so no native ad is made.
public final class NativeAdData {
    public String imageUrl;
}
