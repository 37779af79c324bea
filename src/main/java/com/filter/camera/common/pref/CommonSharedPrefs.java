/*
 * Static helpers that read and write single keys in a named, app-private SharedPreferences file,
 * opening the file by name on each call. Each getter takes the caller's default. Each writer opens
 * its own editor and applies one change with apply(), which updates memory at once and writes to
 * disk in the background.
 */
package com.filter.camera.common.pref;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class CommonSharedPrefs {
    public static Set<String> getStringSet(String prefsName, Context context, String key) {
        // A null default means a missing key yields null, which is returned as is; otherwise the
        // set is copied into a new HashSet, so callers can change the result without touching the
        // set held by the preferences object.
        Set<String> stringSet = CommonSharedPrefs.getPrefs(context, prefsName).getStringSet(key, null);
        if (stringSet != null) {
            Set<String> copy = new HashSet<String>();
            copy.addAll(stringSet);
            return copy;
        }
        return stringSet;
    }

    public static void putString(String prefsName, Context context, String key, String keyValue) {
        CommonSharedPrefs.getEditor(context, prefsName).putString(key, keyValue).apply();
    }

    public static void putBoolean(String prefsName, Context context, String key, boolean keyValue) {
        CommonSharedPrefs.getEditor(context, prefsName).putBoolean(key, keyValue).apply();
    }

    public static void putLong(String prefsName, Context context, String key, long keyValue) {
        CommonSharedPrefs.getEditor(context, prefsName).putLong(key, keyValue).apply();
    }

    public static int getInt(String prefsName, Context context, String key, int keyValue) {
        return CommonSharedPrefs.getPrefs(context, prefsName).getInt(key, keyValue);
    }

    public static SharedPreferences getPrefs(Context context, String prefsName) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        return context.getSharedPreferences(prefsName, 0);
    }

    public static String getString(String prefsName, Context context, String key, String keyValue) {
        return CommonSharedPrefs.getPrefs(context, prefsName).getString(key, keyValue);
    }

    public static void remove(String prefsName, Context context, String key) {
        CommonSharedPrefs.getEditor(context, prefsName).remove(key).apply();
    }

    public static boolean getBoolean(String prefsName, Context context, String key, boolean keyValue) {
        return CommonSharedPrefs.getPrefs(context, prefsName).getBoolean(key, keyValue);
    }

    public static void putInt(String prefsName, Context context, String key, int keyValue) {
        CommonSharedPrefs.getEditor(context, prefsName).putInt(key, keyValue).apply();
    }

    public static long getLong(String prefsName, Context context, String key, long keyValue) {
        return CommonSharedPrefs.getPrefs(context, prefsName).getLong(key, keyValue);
    }

    public static SharedPreferences.Editor getEditor(Context context, String prefsName) {
        // Each call returns a fresh editor, and its changes stay pending until apply or commit is
        // called on it.
        return CommonSharedPrefs.getPrefs(context, prefsName).edit();
    }
}
