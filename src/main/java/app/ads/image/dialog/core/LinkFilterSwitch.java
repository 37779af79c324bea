package app.ads.image.dialog.core;

import sdk.remote.config.data.source.store.RemoteConfig;

// Whether the reward dialog drops the links that Delay lists: the remote switch "dialog.link.filter" (off without it).
public final class LinkFilterSwitch {
    private LinkFilterSwitch() {
    }

    public static boolean isEnabled() {
        Long value = RemoteConfig.INSTANCE.getLong("dialog.link.filter");
        return value != null && value.longValue() == 1L;
    }
}
