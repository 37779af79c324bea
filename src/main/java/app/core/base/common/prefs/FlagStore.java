package app.core.base.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContextHolder;

// Boolean flags kept in the app's preferences (e.g. a guide shown once).
public final class FlagStore {
    private FlagStore() {
    }

    private static SharedPreferences prefs() {
        Context context = AppContextHolder.getContext();
        return context.getSharedPreferences(context.getPackageName() + "_flags", Context.MODE_PRIVATE);
    }

    public static boolean getFlag(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void setFlag(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
