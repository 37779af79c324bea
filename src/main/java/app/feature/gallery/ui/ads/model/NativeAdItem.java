package app.feature.gallery.ui.ads.model;

import adsdk.nativead.api.model.NativeAdData;

// A native ad placed among the pictures of an album page, with its position in the page.
public final class NativeAdItem {
    public final int position;
    public final NativeAdData ad;

    public NativeAdItem(int position, NativeAdData ad) {
        this.position = position;
        this.ad = ad;
    }

    public int getPosition() {
        return position;
    }

    public NativeAdData getAd() {
        return ad;
    }
}
