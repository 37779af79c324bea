package app.ad.slot.adlist.settings;

import app.AppContextHolder;

// Whether the home banner shows its page indicator: read from the local setting file of the remote
// config ("remote_config"), on without one.
public final class BannerSettings {
    public static final BannerSettings INSTANCE = new BannerSettings();

    private BannerSettings() {
    }

    public final boolean isEnabled() {
        return AppContextHolder.getContext().getSharedPreferences("remote_config", 0).getBoolean("home_banner_indicator", true);
    }
}
