package app.core.lib.account;

import android.app.Activity;

import app.core.base.vip.VipManager;
import lib.account.login.model.state.AccountSession;

// Stand-in for the account (sign-in) service, which can't be reached here: nobody is signed in
// unless a session is handed in; logging out drops the session; VIP is the app's one VIP state.
public final class AccountManager {
    public static final AccountManager instance = new AccountManager();

    private AccountSession session;
    private UserInfo userInfo;

    private AccountManager() {
    }

    public final void signIn(AccountSession session, UserInfo userInfo) {
        this.session = session;
        this.userInfo = userInfo;
    }

    public final boolean isLoggedIn() {
        return session != null && !session.isGuest();
    }

    public final boolean isVip() {
        return VipManager.INSTANCE.isVip();
    }

    public final UserInfo getUserInfo() {
        return userInfo;
    }

    public final AccountSession getSession() {
        return session;
    }

    public final void logout(Activity activity, AccountCallback callback) {
        callback.onStart();
        signIn(null, null);
        callback.onSuccess("");
        callback.onFinish();
    }
}
