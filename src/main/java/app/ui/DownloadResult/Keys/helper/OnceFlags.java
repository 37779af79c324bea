package app.ui.DownloadResult.Keys.helper;

import android.content.Context;

import app.AppContextHolder;

// Marks that something was shown once, kept across starts.
public final class OnceFlags {
    private OnceFlags() {
    }

    public static void mark(String key) {
        AppContextHolder.getContext().getSharedPreferences("once_flags", Context.MODE_PRIVATE).edit().putBoolean(key, true).apply();
    }
}
