package app.adapter.list.list;

import app.AppContextHolder;

// The remote switch that shows the lock on every paid template, unlocked or not; the switches
// are read from the local setting file of the remote config ("remote_config"), off without one.
public final class DisplayConfig {
    private DisplayConfig() {
    }

    public static boolean isEnabled() {
        return AppContextHolder.getContext().getSharedPreferences("remote_config", 0).getBoolean("lock_always_shown", false);
    }
}
