package app.adapter.list.bind.prefs;

import android.content.Context;

import app.AppContextHolder;

// Flag sets kept in the app's settings under a key.
public final class FlagPrefs {
    private FlagPrefs() {
    }

    public static void applyFlags(String key, int flags) {
        AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().getPackageName(), Context.MODE_PRIVATE)
                .edit().putInt(key, flags).apply();
    }

    public static int readFlags(String key, int defaultFlags) {
        return AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().getPackageName(), Context.MODE_PRIVATE)
                .getInt(key, defaultFlags);
    }
}
