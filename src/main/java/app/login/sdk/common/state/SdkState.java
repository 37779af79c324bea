package app.login.sdk.common.state;

import cn.jiguang.verifysdk.api.JVerificationInterface;

// Whether the one-key sign-in SDK has started.
public final class SdkState {
    private SdkState() {
    }

    public static boolean isInitialized() {
        return JVerificationInterface.isInitSuccess();
    }
}
