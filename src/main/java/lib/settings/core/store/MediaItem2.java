package lib.settings.core.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContextHolder;

// A named store of settings that outlive the app's run.
public final class MediaItem2 {
    private final SharedPreferences preferences;

    private MediaItem2(String name) {
        preferences = AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static MediaItem2 initialized(String name) {
        return new MediaItem2(name);
    }

    public final boolean get(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public final void set(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
