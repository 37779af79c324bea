package app.main.Callback2.Keys.config;

import sdk.remote.config.data.source.store.RemoteConfig;

// The configured keys of the watermark view-model, one string (the remote setting; "" when none is set).
public final class KeySettings {
    private KeySettings() {
    }

    public static String getKeyString() {
        String keys = RemoteConfig.INSTANCE.getString("watermark_keys");
        return keys == null ? "" : keys;
    }
}
