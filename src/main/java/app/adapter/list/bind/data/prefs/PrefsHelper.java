package app.adapter.list.bind.data.prefs;

import android.content.Context;

// Flags kept in the app's preferences (the rating dialog's "rated" flag).
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static void CHECK_KEY_FORMAT(Context context, String key, boolean value) {
        context.getSharedPreferences(context.getPackageName() + "_prefs", Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).apply();
    }
}
