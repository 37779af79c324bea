package app.login.sdk.verify;

import base.login.sdk.core.request.LoginRequest;

// The account server's answer to the one-key token: on success (0) the sign-in is kept for the
// next start; either way the sign-in has ended and the caller is told.
public final class Layer$fetchLoginToken$1 implements LoginRequest.Callback {
    private final LoginCallback callback;

    public Layer$fetchLoginToken$1(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String message) {
        Layer.access$persistAutoLogin(Layer.INSTANCE, code == 0);
        Layer.INSTANCE.setLoginRunning(false);
        if (callback != null) {
            callback.onResult(code, message);
        }
    }
}
