package app.feature.core.ui;

import android.content.Context;

import app.AppContextHolder;

// The app's own settings, one switch a key.
public final class Preferences {
    public enum Key {
        WATERMARK
    }

    private Preferences() {
    }

    public static boolean getBoolean(Key key) {
        return AppContextHolder.getContext().getSharedPreferences(Preferences.class.getName(), Context.MODE_PRIVATE)
                .getBoolean(key.name(), false);
    }
}
