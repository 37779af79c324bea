package app.core.common.base.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContextHolder;

// The app's key-value store (its preferences).
public final class PrefsStore {
    private PrefsStore() {
    }

    private static SharedPreferences prefs() {
        Context context = AppContextHolder.getContext();
        return context.getSharedPreferences(context.getPackageName() + "_store", Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }
}
