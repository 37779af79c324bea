package app.sdk.core.internal.impl.init;

// Stand-in for the ad SDK's identity settings: keeps the app id and key it is given.
public final class SdkInitializer {
    public static final SdkInitializer INSTANCE = new SdkInitializer();
    private String appId;
    private String appKey;

    private SdkInitializer() {
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
