package app.core.list.list.list.common;

import app.AppContextHolder;

// The remote switches of unlocking paid templates one by one: by watching an ad (INSTANCE) and
// by sharing (CHARSET_NAME); read from the local setting file of the remote config
// ("remote_config"), off without one.
public final class BaseCallback {
    public static final BaseCallback INSTANCE = new BaseCallback();

    private static boolean setting(String name) {
        return AppContextHolder.getContext().getSharedPreferences("remote_config", 0).getBoolean(name, false);
    }

    public final boolean INSTANCE() {
        return setting("unlock_by_ad");
    }

    public final boolean CHARSET_NAME() {
        return setting("unlock_by_share");
    }
}
