package app.feature.ImageLoader.BaseRenderer.store;

import android.content.Context;

import app.ad.slot.adlist.ad.AbstractCacheBase;

// The VIP purchase page that the "Mine" page's VIP entries open: the app's purchase page, through its router.
public final class VipPage {
    private VipPage() {
    }

    public static void open(Context context, String source) {
        AbstractCacheBase.startVipBuy(context, source);
    }
}
