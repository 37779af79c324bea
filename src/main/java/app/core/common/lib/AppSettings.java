package app.core.common.lib;

import android.content.Context;
import android.content.SharedPreferences;

// App-wide settings kept in preferences: whether a restart of the session is pending and allowed.
public final class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();
    private SharedPreferences prefs;

    private AppSettings() {
    }

    public final void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public final Boolean getPendingRestart() {
        return prefs == null ? null : prefs.getBoolean("pending_restart", false);
    }

    public final void setPendingRestart(boolean pending) {
        if (prefs != null) prefs.edit().putBoolean("pending_restart", pending).apply();
    }

    public final boolean isRestartEnabled() {
        return prefs != null && prefs.getBoolean("restart_enabled", true);
    }
}
