/*
 * Static helpers that read and write single typed values in one shared-preferences store named by
 * INSTANCE, each call passing the application's global context so callers need no Context of their
 * own.
 */
package app.adapter.list.bind.AdSettings;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.bramerel.edit.free.CameraApp;

import app.adapter.list.bind.StringDecoder;

public class Callback2 {
    /**
     * Store name given as the first argument to every CommonSharedPrefs call, so all six accessors
     * read and write the same store.
     */
    public static final String INSTANCE = StringDecoder.jpegQuality("");

    static {
        StringDecoder.jpegQuality("");
    }

    public static String getString(String key, String default_value) {
        return CommonSharedPrefs.getString(INSTANCE, CameraApp.getGlobalContext(), key, default_value);
    }

    /**
     * Despite its name, default_value is the value written, not a fallback.
     */
    public static void putInt(String key, int default_value) {
        CommonSharedPrefs.putInt(INSTANCE, CameraApp.getGlobalContext(), key, default_value);
    }

    public static void putString(String key_name, String value) {
        CommonSharedPrefs.putString(INSTANCE, CameraApp.getGlobalContext(), key_name, value);
    }

    public static boolean getBoolean(String key_name, boolean default_value) {
        return CommonSharedPrefs.getBoolean(INSTANCE, CameraApp.getGlobalContext(), key_name, default_value);
    }

    /**
     * As with putInt, default_value is the boolean that gets stored.
     */
    public static void putBoolean(String key, boolean default_value) {
        CommonSharedPrefs.putBoolean(INSTANCE, CameraApp.getGlobalContext(), key, default_value);
    }

    public static int getInt(String key, int default_value) {
        return CommonSharedPrefs.getInt(INSTANCE, CameraApp.getGlobalContext(), key, default_value);
    }
}
