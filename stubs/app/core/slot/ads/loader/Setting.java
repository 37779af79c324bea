package app.core.slot.ads.loader;

import app.core.base.vip.VipManager;

// Stand-in for the ad loader's settings (ad network, not served): VIP members are ad free.
public final class Setting {
    private static final Setting INSTANCE = new Setting();

    private Setting() {
    }

    public static Setting get() {
        return INSTANCE;
    }

    public boolean isAdFree() {
        return VipManager.INSTANCE.isVip();
    }
}
