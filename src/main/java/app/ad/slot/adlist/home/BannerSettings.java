package app.ad.slot.adlist.home;

import app.AppContextHolder;

// Whether the home header shows its banners: read from the local setting file of the remote config
// ("remote_config"), on without one.
public final class BannerSettings {
    public static final BannerSettings INSTANCE = new BannerSettings();

    private BannerSettings() {
    }

    public final boolean isVisible() {
        return AppContextHolder.getContext().getSharedPreferences("remote_config", 0).getBoolean("home_banner", true);
    }
}
