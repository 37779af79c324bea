package adsdk.mediation.core.ads.cache;

// Stand-in for the mediation SDK's registry of shown ads (the mediation SDK is not served here).
public final class AdRegistry {
    private AdRegistry() {
    }

    public static void unregister(String key) {
    }
}
