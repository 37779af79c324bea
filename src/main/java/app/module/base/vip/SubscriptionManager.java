package app.module.base.vip;

import app.core.base.vip.VipManager;

// Whether a screen, on leaving, offers the subscription once more: to one who is not a member, once a run.
public final class SubscriptionManager {
    public static final SubscriptionManager INSTANCE = new SubscriptionManager();
    private boolean retentionShown;

    private SubscriptionManager() {
    }

    public final boolean shouldShowRetention() {
        if (VipManager.INSTANCE.isVip() || retentionShown) {
            return false;
        }
        retentionShown = true;
        return true;
    }
}
