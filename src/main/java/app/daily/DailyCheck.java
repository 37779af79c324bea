package app.daily;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContextHolder;
import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;

// Once a day, on the first start of that day, logs the daily visit.
public final class DailyCheck {
    private DailyCheck() {
    }

    public static boolean run() {
        long today = System.currentTimeMillis() / (24L * 60 * 60 * 1000);
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences("daily_check", Context.MODE_PRIVATE);
        if (prefs.getLong("day", -1) == today) {
            return false;
        }
        prefs.edit().putLong("day", today).apply();
        BaseCallback.logEvent(StringDecoder.decode(""), today);
        return true;
    }
}
