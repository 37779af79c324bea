package app.core.DownloadResult.Callback2;

// Stand-in for the one-key (carrier) login service, which can't be reached here: nobody has
// logged in through it, so there is no saved carrier and no cached login.
public final class OneKeyLogin {
    public static final OneKeyLogin INSTANCE = new OneKeyLogin();

    private OneKeyLogin() {
    }

    public final String getSavedOperator() {
        return null;
    }

    public final boolean hasCachedData() {
        return false;
    }
}
