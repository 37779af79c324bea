package app.core.base.base;

import app.core.base.vip.VipManager;
import app.core.lib.account.AccountManager;
import app.core.lib.account.UserInfo;
import lib.account.login.model.state.AccountSession;

// The account as the "Mine" page shows it: the signed-in user's profile and session, and whether
// the user is a member.
public final class AdsCoreKt {
    public static final AdsCoreKt INSTANCE = new AdsCoreKt();

    private AdsCoreKt() {
    }

    public UserInfo getUserInfo() {
        return AccountManager.instance.getUserInfo();
    }

    public AccountSession getCallback() {
        return AccountManager.instance.getSession();
    }

    public boolean isEnabled() {
        return VipManager.INSTANCE.isVip();
    }
}
