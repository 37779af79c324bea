package app.login.sdk.verify;

// The answer of the pre-login check: the service's code and message.
public interface PreLoginCallback {
    void onResult(int code, String message);
}
