package app.common.core.util.config;

import app.AppContextHolder;

// The remote switch of the wallpaper cells' preview background, read from the local setting file of the remote
// config ("remote_config"), off without one.
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isEnabled() {
        return AppContextHolder.getContext().getSharedPreferences("remote_config", 0).getBoolean("wallpaper_preview_dark", false);
    }
}
