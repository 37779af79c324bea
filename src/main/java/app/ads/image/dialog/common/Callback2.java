package app.ads.image.dialog.common;

import app.core.base.vip.VipManager;

// Whether the reward dialog may offer its reward: only while the user has no membership.
public final class Callback2 {
    private Callback2() {
    }

    public static boolean isEmpty() {
        return !VipManager.INSTANCE.isVip();
    }
}
