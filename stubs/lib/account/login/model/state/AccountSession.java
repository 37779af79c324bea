package lib.account.login.model.state;

// Stand-in (account service): a sign-in session, a guest's or a signed-in user's.
public final class AccountSession {
    private final boolean guest;

    public AccountSession(boolean guest) {
        this.guest = guest;
    }

    public final boolean isGuest() {
        return guest;
    }
}
