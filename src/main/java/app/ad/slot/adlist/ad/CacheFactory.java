/*
 * Keeps a boolean flag and per-key counters in CommonSharedPrefs, in the store named CHARSET_NAME.
 * Each counter lives under KEY_TAG plus its key and reads as 2 while unset. decrementKey spends a
 * counter, and isKeySet reports whether any count remains.
 */
package app.ad.slot.adlist.ad;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.adapter.list.bind.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
public final class CacheFactory {

    public static final CacheFactory INSTANCE;

    public static final String KEY_TAG;
    public static final String CHARSET_NAME;
    public static final String URL_FORMAT;

    public final boolean readFlag(Context context) {
        return CommonSharedPrefs.getBoolean(CHARSET_NAME, context, URL_FORMAT, false);
    }

    public final void writeFlag(Context context, boolean write) {
        CommonSharedPrefs.putBoolean(CHARSET_NAME, context, URL_FORMAT, write);
    }

    public final boolean isKeySet(Context context, String key) {
        // A fresh key reads 2, so it counts as set. After two decrementKey calls it reads 0, and
        // this returns false.
        int count = CommonSharedPrefs.getInt(CHARSET_NAME, context, Intrinsics.stringPlus(KEY_TAG, key), 2);
        return count > 0;
    }

    public final void decrementKey(Context context, String key) {
        // This reads through countKey, so the same default of 2 applies. The result has no floor,
        // so further calls go below zero.
        int v = this.countKey(context, key);
        CommonSharedPrefs.putInt(CHARSET_NAME, context, Intrinsics.stringPlus(KEY_TAG, key), v - 1);
    }

    // Remaining count stored for the key, 2 when nothing has been stored yet.
    public final int countKey(Context context, String key) {
        int count = CommonSharedPrefs.getInt(CHARSET_NAME, context, Intrinsics.stringPlus(KEY_TAG, key), 2);
        return count;
    }

    static {
        CHARSET_NAME = StringDecoder.jpegQuality("");
        KEY_TAG = StringDecoder.jpegQuality("");
        URL_FORMAT = StringDecoder.jpegQuality("");
        INSTANCE = new CacheFactory();
    }
}
