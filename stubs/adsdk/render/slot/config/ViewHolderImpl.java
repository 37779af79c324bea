package adsdk.render.slot.config;

import adsdk.loader.slot.AdContext;

// Stand-in for the native ad SDK's ad view holder (ad network, not served): it holds no ad.
public class ViewHolderImpl {
    public final AdContext context;
    public final Object ad;

    public ViewHolderImpl(AdContext context, Object ad) {
        this.context = context;
        this.ad = ad;
    }
}
