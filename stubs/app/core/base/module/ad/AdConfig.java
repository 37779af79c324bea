package app.core.base.module.ad;

// Stand-in for the ad network's switch (ads are not rebuilt): no ad can unlock anything here.
public final class AdConfig {
    private AdConfig() {
    }

    public static boolean isAdEnabled() {
        return false;
    }
}
