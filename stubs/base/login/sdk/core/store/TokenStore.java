package base.login.sdk.core.store;

import android.content.Context;

import base.login.sdk.core.model.TokenData;

// Stand-in for the login SDK's token store (a sign-in service, not rebuilt): nobody has signed in
// through it here, so it keeps no token, and asking the service for one fails.
public final class TokenStore {
    public interface Callback {
        void onResult(int code, String message);
    }

    private TokenStore() {
    }

    public static TokenData get(Context context) {
        return null;
    }

    public static void fetch(Context context, Callback callback) {
        if (callback != null) {
            callback.onResult(-1, "sign-in service not available");
        }
    }

    public static void verify(Context context, Callback callback) {
        fetch(context, callback);
    }
}
