package ads.loader.network.config;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.AppContextHolder;

// Whether a custom network may be used: not when the settings file "ad_networks" turns its source off.
public final class AdSupport {
    private AdSupport() {
    }

    public static boolean isSupported(BaseCustomNetWork network) {
        return AppContextHolder.getContext().getSharedPreferences("ad_networks", 0).getBoolean(network.getSourceTag(), true);
    }
}
