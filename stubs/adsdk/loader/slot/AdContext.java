package adsdk.loader.slot;

// Stand-in for the native ad SDK's context (ad network, not served).
public final class AdContext {
    private static final AdContext INSTANCE = new AdContext();

    private AdContext() {
    }

    public static AdContext getInstance() {
        return INSTANCE;
    }
}
