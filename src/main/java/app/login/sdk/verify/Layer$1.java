package app.login.sdk.verify;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

// The sign-in page's events: once the page is closed (1), a new sign-in may start.
public final class Layer$1 extends AuthPageEventListener {
    @Override
    public void onEvent(int cmd, String message) {
        if (cmd == 1) {
            Layer.INSTANCE.setLoginRunning(false);
        }
    }
}
