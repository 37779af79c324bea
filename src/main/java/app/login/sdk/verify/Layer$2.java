package app.login.sdk.verify;

import base.login.sdk.core.store.TokenStore;

// The end of a token refresh: a refreshed token lets the next sign-in skip the pre-login.
public final class Layer$2 implements TokenStore.Callback {
    @Override
    public void onResult(int code, String message) {
        Layer.INSTANCE.setPreLoginEnabled(code == 0);
    }
}
