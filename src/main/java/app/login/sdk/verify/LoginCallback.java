package app.login.sdk.verify;

// The end of a one-key sign-in: 0 with the token's answer, or a negative code and why.
public interface LoginCallback {
    void onResult(int code, String message);
}
