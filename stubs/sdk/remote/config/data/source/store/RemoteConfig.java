package sdk.remote.config.data.source.store;

import android.content.SharedPreferences;

import app.AppContextHolder;

// Stand-in for the remote config service, which can't be reached here: a value is read from the
// local setting file "remote_config" (a test or the user writes it there); with none, null, and
// the caller keeps its own default.
public final class RemoteConfig {
    public static final RemoteConfig INSTANCE = new RemoteConfig();

    private RemoteConfig() {
    }

    private static SharedPreferences settings() {
        return AppContextHolder.getContext().getSharedPreferences("remote_config", 0);
    }

    public final Long getLong(String key) {
        SharedPreferences settings = settings();
        return settings.contains(key) ? Long.valueOf(settings.getLong(key, 0L)) : null;
    }

    public final String getString(String key) {
        return settings().getString(key, null);
    }
}
