package app.core.common.lib.promo.schedule;

import android.content.Context;

import app.AppContextHolder;

// When the promotion dialog is due again: a day after it last showed.
public final class IntervalChecker {
    public static final long INTERVAL = 24L * 60 * 60 * 1000;
    private static final String PREFS = "promo_interval";

    private IntervalChecker() {
    }

    public static boolean isDue(long lastShown, long now) {
        return now - lastShown >= INTERVAL;
    }

    public static long lastShown() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong("last", 0L);
    }

    public static void markShown(long time) {
        AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong("last", time).apply();
    }
}
