package base.login.sdk.core.request;

import android.app.Activity;
import android.os.Bundle;

// Stand-in for the login SDK's sign-in request to the account server (a sign-in service, not
// rebuilt): the server can't be reached here, so every request fails.
public final class LoginRequest {
    public interface Callback {
        void onResult(int code, String message);
    }

    public static final class Factory {
        private Factory() {
        }

        public static LoginRequest create(Activity activity, int type) {
            return new LoginRequest();
        }
    }

    public final void load(Bundle params, Callback callback) {
        callback.onResult(-1, "sign-in service not available");
    }
}
