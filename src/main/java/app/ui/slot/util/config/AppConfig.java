package app.ui.slot.util.config;

import android.content.pm.ApplicationInfo;

import app.AppContextHolder;

// Whether the app is a debug build.
public final class AppConfig {
    private AppConfig() {
    }

    public static boolean isDebug() {
        return (AppContextHolder.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
