package app.adapter.list.bind.ads.core;

import app.core.base.vip.VipManager;

// The ad slots' rule: whether a slot (its number) shows its ad now; members see none.
public final class Continuation {
    private static final Continuation HANDLER = new Continuation();

    public static Continuation handler() {
        return HANDLER;
    }

    public boolean shouldRefresh(int slot) {
        return !VipManager.INSTANCE.isVip();
    }
}
