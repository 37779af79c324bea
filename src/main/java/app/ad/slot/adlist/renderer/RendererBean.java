/*
 * Holds a cache configuration built from a directory name, a format number and two long keys, plus
 * three strings that ValueFormatter derives from those keys in the given Context. The bean is
 * Serializable, and toString joins every field with separators returned by
 * StringDecoder.jpegQuality.
 */
package app.ad.slot.adlist.renderer;

import android.content.Context;

import java.io.Serializable;

import app.core.util.format.common.ValueFormatter;
import app.adapter.list.bind.StringDecoder;
public class RendererBean implements Serializable {

    public String CACHE_DIR_NAME;
    public long CACHE_KEY_PREFIX, LAST_UPDATE_KEY, LAST_CLEAN_TIME_KEY;
    public int URL_FORMAT = 0;
    public String CHECK_KEY_FORMAT, PREF_RECORDS_KEY, KEY_PREFIX;

    /**
     * The context is used only to format the keys and is not kept in a field.
     */
    public RendererBean(Context context, String cache_dir, int url, long long_urlKey, long key) {
        CACHE_DIR_NAME = cache_dir;
        URL_FORMAT = url;
        CACHE_KEY_PREFIX = long_urlKey;
        LAST_UPDATE_KEY = key;
        // Derived as the difference of the two keys, e.g. long_urlKey 100 and key 30 give 70; the
        // subtraction wraps on long overflow.
        LAST_CLEAN_TIME_KEY = long_urlKey - key;
        CHECK_KEY_FORMAT = ValueFormatter.format(context, long_urlKey);
        KEY_PREFIX = ValueFormatter.format(context, key);
        // Formatted from the derived difference, so it must come after LAST_CLEAN_TIME_KEY is
        // assigned.
        PREF_RECORDS_KEY = ValueFormatter.format(context, LAST_CLEAN_TIME_KEY);
    }

    @Override
    public String toString() {
        return StringDecoder.jpegQuality("")
                + URL_FORMAT
                + StringDecoder.jpegQuality("")
                + CACHE_KEY_PREFIX
                + StringDecoder.jpegQuality("")
                + LAST_CLEAN_TIME_KEY
                + StringDecoder.jpegQuality("")
                + LAST_UPDATE_KEY
                + StringDecoder.jpegQuality("")
                + CHECK_KEY_FORMAT + "'" + StringDecoder.jpegQuality("") + PREF_RECORDS_KEY + "'" + StringDecoder.jpegQuality("") + KEY_PREFIX + "'" + StringDecoder.jpegQuality("") + CACHE_DIR_NAME + '\'' + '}';
    }
}
