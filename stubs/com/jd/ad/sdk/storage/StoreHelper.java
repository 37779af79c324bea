package com.jd.ad.sdk.storage;

import android.content.SharedPreferences;

// Stand-in for the JD ad SDK's typed store access (the SDK's core is not served here).
public final class StoreHelper {
    private StoreHelper() {
    }

    public static boolean put(PersistentStorage storage, String key, Object value) {
        SharedPreferences.Editor editor = storage.preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        return editor.commit();
    }

    public static Object get(PersistentStorage storage, String key, Class<?> cls) {
        Object value = storage.preferences.getAll().get(key);
        return value == null || cls.isInstance(value) ? value : null;
    }
}
