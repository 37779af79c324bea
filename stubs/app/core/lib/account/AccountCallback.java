package app.core.lib.account;

// Stand-in (account service): what an account request tells its caller.
public interface AccountCallback {
    void onStart();

    void onFinish();

    void onSuccess(String message);

    void onError(Integer code, String message);
}
