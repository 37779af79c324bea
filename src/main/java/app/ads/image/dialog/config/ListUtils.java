package app.ads.image.dialog.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import app.AppContextHolder;

// The save page's settings: its mode, which dialogs are on, the apps the hold-on dialog offers, and whether it was shown.
public final class ListUtils {
    public static final ListUtils INSTANCE = new ListUtils();
    private static final String PREFS = "save_dialogs";
    private static final String MODE = "mode";
    private static final String LIST = "list";

    private ListUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public final void setMode(int mode) {
        prefs(AppContextHolder.getContext()).edit().putInt(MODE, mode).apply();
    }

    public final int getMode() {
        return prefs(AppContextHolder.getContext()).getInt(MODE, 0);
    }

    public final boolean isEnabled(String key) {
        return prefs(AppContextHolder.getContext()).getBoolean(key, false);
    }

    public final Collection<String> getList(Context context) {
        return new ArrayList<>(prefs(context).getStringSet(LIST, Collections.emptySet()));
    }

    public final boolean check(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean(key + "_shown", false)) {
            return false;
        }
        prefs.edit().putBoolean(key + "_shown", true).apply();
        return true;
    }
}
