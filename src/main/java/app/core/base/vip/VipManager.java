package app.core.base.vip;

import android.content.Context;

// Whether the user is a VIP member. False until a paid order is confirmed by the order server.
public final class VipManager {
    public static final VipManager INSTANCE = new VipManager();

    private boolean vip;

    private VipManager() {
    }

    public final boolean isVip() {
        return vip;
    }

    public final boolean isVip(Context context) {
        return vip;
    }

    public final void setVip(boolean vip) {
        this.vip = vip;
    }

    // The sign-in expired (the server's answer 601): the membership it carried is gone.
    public final void onTokenExpired(Context context) {
        vip = false;
    }
}
