/*
 * Keeps a long, an int and a boolean flag in shared preferences through CommonSharedPrefs, all
 * reached via the single Prefs object in INSTANCE. Each call passes a decoded name, the caller's
 * Context and a key; the long's key comes from EMPTY and the flag's key from KEY_TAG, both fixed
 * once in the static initializer.
 */
package app.adapter.list.bind.pref.RendererBean;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.adapter.list.bind.StringDecoder;

public final class Callback2 {
    public static final Prefs INSTANCE;
    public static final String EMPTY;

    public static final String KEY_TAG;

    public static final class Prefs {
        public Prefs() {
        }

        public final void setLongValue(Context context, long value) {
            CommonSharedPrefs.putLong(StringDecoder.decode(""), context, getCharsetName(), value);
        }

        /**
         * 0L is passed as the fallback, so a stored zero cannot be told apart from a value never
         * set.
         */
        public final long getLongValue(Context context) {
            return CommonSharedPrefs.getLong(StringDecoder.decode(""), context, getCharsetName(), 0L);
        }

        public final void saveJpegQuality(Context context, int value) {
            CommonSharedPrefs.putInt(StringDecoder.decode(""), context, StringDecoder.decode(""), value);
        }

        public final int getJpegQuality(Context context) {
            return CommonSharedPrefs.getInt(StringDecoder.decode(""), context, StringDecoder.decode(""), 0);
        }

        /**
         * A null context returns false without touching storage; otherwise the flag stays false
         * until markDone writes true under the same key.
         */
        public final boolean isShown(Context context) {
            if (context == null) {
                return false;
            }
            return CommonSharedPrefs.getBoolean(StringDecoder.decode(""), context, getKey(), false);
        }

        public final void markDone(Context context) {
            CommonSharedPrefs.putBoolean(StringDecoder.decode(""), context, getKey(), true);
        }

        public final String getKey() {
            return Callback2.getKeyTag();
        }

        public final String getCharsetName() {
            return Callback2.getEmpty();
        }
    }

    static {
        // decoded values that are not kept
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // INSTANCE is built before EMPTY and KEY_TAG are set, which works because Prefs reads them
        // through the getters only when its methods run.
        INSTANCE = new Prefs();
        EMPTY = StringDecoder.decode("");
        StringDecoder.decode("");
        KEY_TAG = StringDecoder.decode("");
    }

    public static final String getEmpty() {
        return EMPTY;
    }

    public static final String getKeyTag() {
        return KEY_TAG;
    }
}
