package app.core.base.lib.config;

import app.common.core.util.config.CurlParams;

// The "Mine" page's settings: its banner and its list's loading are on, its debug look is off, and
// its VIP page is the help page shipped with the app.
public final class AppConfig {
    private AppConfig() {
    }

    public static boolean isBannerEnabled() {
        return true;
    }

    public static boolean isLoadMoreEnabled() {
        return true;
    }

    public static boolean isDebugFlag() {
        return false;
    }

    public static boolean isVipPageEnabled() {
        return false;
    }

    public static String getVipPageUrl() {
        return CurlParams.getVipUrl();
    }
}
