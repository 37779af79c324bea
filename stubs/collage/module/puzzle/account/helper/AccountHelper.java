package collage.module.puzzle.account.helper;

import android.content.Context;

import app.core.lib.account.AccountManager;

// Stand-in for the collage editor's sign-in helper: the user's state for its reports, from the account stand-in
// (2 a member, 1 signed in, 0 a guest).
public final class AccountHelper {
    private static final AccountHelper INSTANCE = new AccountHelper();

    public static AccountHelper getInstance(Context context) {
        return INSTANCE;
    }

    public String getUserState() {
        AccountManager account = AccountManager.instance;
        return account.isVip() ? "2" : account.isLoggedIn() ? "1" : "0";
    }
}
