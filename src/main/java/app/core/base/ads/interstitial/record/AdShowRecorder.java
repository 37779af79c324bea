package app.core.base.ads.interstitial.record;

import android.content.Context;
import android.content.SharedPreferences;

import app.adapter.list.bind.ads.config.WatermarkLayer;

// How often and when each interstitial was shown: the count starts again each day.
public final class AdShowRecorder {
    public static final String KEY_SHOW_COUNT = "_show_count";
    public static final String KEY_LAST_SHOW_TIME = "_last_show_time";
    public static final String KEY_REQUEST_TIME = "_request_time";

    private AdShowRecorder() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("interstitial_records", 0);
    }

    public static int getShowCount(Context context, String countKey) {
        SharedPreferences prefs = prefs(context);
        boolean today = WatermarkLayer.isSameDay(prefs.getLong(countKey + "_day", 0L), System.currentTimeMillis());
        return today ? prefs.getInt(countKey, 0) : 0;
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void recordShow(Context context, String countKey, String timeKey) {
        long now = System.currentTimeMillis();
        prefs(context).edit().putInt(countKey, getShowCount(context, countKey) + 1).putLong(countKey + "_day", now)
                .putLong(timeKey, now).apply();
    }

    public static void saveRequestTime(Context context, String key) {
        prefs(context).edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
