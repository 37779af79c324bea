package cn.jiguang.verifysdk.api;

import android.content.Context;

// Stand-in for the carrier one-key sign-in SDK (sign-in service, not rebuilt): the carriers'
// service can't be reached here, so starting it fails (8004) and a sign-in request is refused (6001).
public final class JVerificationInterface {
    private JVerificationInterface() {
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        callback.onResult(8004, "one-key sign-in is not available");
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        listener.onResult(6001, "one-key sign-in is not available", null);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
    }

    public static void dismissLoginAuthActivity() {
    }
}
