package app.login.sdk.common.session.flags;

// Whether the user has logged out in this run of the app.
public final class SessionFlags {
    private static boolean loggedOut;

    private SessionFlags() {
    }

    public static void setLoggedOut(boolean value) {
        loggedOut = value;
    }

    public static boolean isLoggedOut() {
        return loggedOut;
    }
}
