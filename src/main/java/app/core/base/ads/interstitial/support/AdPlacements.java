package app.core.base.ads.interstitial.support;

import android.content.Context;

import app.core.base.vip.VipManager;

// The interstitial placements: each ad number has its placement key; VIP members get no ads.
public final class AdPlacements {
    private AdPlacements() {
    }

    public static String getPlacementKey(int adId) {
        return "interstitial_" + adId;
    }

    public static boolean isAllowed(Context context, int adId) {
        return adId > 0 && !VipManager.INSTANCE.isVip(context);
    }
}
