package photo.common.core.util.ads;

import app.core.base.vip.VipManager;

// Whether the album shows ads: not to members.
public final class AdSwitch {
    private AdSwitch() {
    }

    public static boolean isEnabled() {
        return !VipManager.INSTANCE.isVip();
    }
}
