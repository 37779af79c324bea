package app.adapter.list.bind.cache.failure;

import android.content.Context;
import android.content.SharedPreferences;

// Counts the ads that could not be shown, by error code, in the app's settings.
public final class FailureRecorder {

    public static void record(Context context, int code) {
        SharedPreferences prefs = context.getSharedPreferences(FailureRecorder.class.getName(), Context.MODE_PRIVATE);
        String key = String.valueOf(code);
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}
