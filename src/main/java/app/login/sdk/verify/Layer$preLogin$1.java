package app.login.sdk.verify;

import android.content.Context;

import base.login.sdk.core.store.TokenStore;

// The answer of the pre-login token check, handed to the caller's listener; a valid token (0)
// lets the next sign-in go ahead without asking again.
public final class Layer$preLogin$1 implements TokenStore.Callback {
    private final PreLoginCallback listener;
    private final Context context;
    private final Context appContext;

    public Layer$preLogin$1(PreLoginCallback listener, Context context, Context appContext) {
        this.listener = listener;
        this.context = context;
        this.appContext = appContext;
    }

    @Override
    public void onResult(int code, String message) {
        Layer.INSTANCE.setPreLoginEnabled(code == 0);
        if (listener != null) {
            listener.onResult(code, message);
        }
    }
}
