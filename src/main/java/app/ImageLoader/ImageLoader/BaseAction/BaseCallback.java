/*
 * A static two-level bitmap cache. init stores a Context, then builds a disk cache (ResourceIds)
 * followed by an in-memory LRU (WatermarkLayer), and both are held in static fields shared by
 * every caller. Reads check memory first, then disk, and copy disk hits back into memory; writes
 * and removals go to both levels. Until init has run, get returns null, contains returns false and
 * the other operations do nothing; delete tears both levels down, so init must run again before
 * the cache is used.
 */
package app.ImageLoader.ImageLoader.BaseAction;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import bolts.Task;

import app.adapter.list.bind.StringDecoder;

public class BaseCallback {

    // 1024M
    public static int INSTANCE = 1024;
    /**
     * Memory cache size in megabytes, passed to WatermarkLayer; zero or below selects its default
     * of an eighth of the max heap.
     */
    public static int CHARSET_NAME = 64;
    /**
     * Subdirectory name under the cache root; when empty, initDiskCache uses the ResourceIds
     * constructors that supply their own directory name.
     */
    public static String KEY_TAG = StringDecoder.INSTANCE("");
    /**
     * Set by init and read by initDiskCache, since the disk directory and cache version both come
     * from this Context.
     */
    public static Context LAST_CLEAN_TIME_KEY = null;
    public static WatermarkLayer CACHE_KEY_PREFIX = null;
    public static ResourceIds URL_FORMAT = null;


    public static void init(Context context) {
        LAST_CLEAN_TIME_KEY = context;
        initCaches();
    }

    public static void initCaches() {
        initDiskCache();
        initMemoryCache();
    }

    public static void initMemoryCache() {
        if (CHARSET_NAME > 0) {
            CACHE_KEY_PREFIX = new WatermarkLayer(CHARSET_NAME);
        } else {
            CACHE_KEY_PREFIX = new WatermarkLayer();
        }
    }

    public static void initDiskCache() {
        // The constructor is chosen by which settings are present; for example INSTANCE 0 with a
        // non-empty KEY_TAG falls through to the key-only constructor and gets the 20 MB default.
        if (INSTANCE > 0 && !TextUtils.isEmpty(KEY_TAG)) {
            URL_FORMAT = new ResourceIds(LAST_CLEAN_TIME_KEY, KEY_TAG, INSTANCE * 1024 * 1024);
        } else if (INSTANCE > 0) {
            URL_FORMAT = new ResourceIds(LAST_CLEAN_TIME_KEY, INSTANCE * 1024 * 1024);
        } else if (!TextUtils.isEmpty(KEY_TAG)) {
            URL_FORMAT = new ResourceIds(LAST_CLEAN_TIME_KEY, KEY_TAG);
        } else {
            URL_FORMAT = new ResourceIds(LAST_CLEAN_TIME_KEY);
        }
    }


    public static boolean contains(String key) {
        if (CACHE_KEY_PREFIX != null && CACHE_KEY_PREFIX.contains(key)) {
            return true;
        }
        return URL_FORMAT != null && URL_FORMAT.containsKey(key);
    }

    public static Bitmap get(String key) {
        if (key == null) {
            return null;
        }
        Bitmap value = null;
        // Both levels must exist; if either is missing the result is null, even when the other
        // level holds the key.
        if (CACHE_KEY_PREFIX != null && URL_FORMAT != null) {
            value = CACHE_KEY_PREFIX.get(key);
            if (value == null) {
                value = URL_FORMAT.loadBitmap(key);
                if (value != null) {
                    CACHE_KEY_PREFIX.put(key, value);
                }
            } else if (value.isRecycled()) {
                value = URL_FORMAT.loadBitmap(key);
                if (value != null) {
                    CACHE_KEY_PREFIX.put(key, value);
                }
            }
        }
        return value;
    }


    public static void put(String key, Bitmap value) {
        if (CACHE_KEY_PREFIX != null && URL_FORMAT != null) {
            CACHE_KEY_PREFIX.put(key, value);
            URL_FORMAT.putBitmap(key, value);
        }
    }

    public static void putAsync(final String key, final Bitmap value) {
        if (CACHE_KEY_PREFIX != null && URL_FORMAT != null) {
            CACHE_KEY_PREFIX.put(key, value);
            // The memory write above happens on the caller's thread, while the PNG compression and
            // disk write run on a background thread; the UI-thread continuation ignores the
            // outcome.
            Task.callInBackground(() -> {
                if (URL_FORMAT.putBitmap(key, value)) {
                    return true;
                }
                return false;
            }).continueWith(task -> {
                return null;
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    public static void remove(String key) {
        if (CACHE_KEY_PREFIX != null && URL_FORMAT != null) {
            CACHE_KEY_PREFIX.remove(key);
            URL_FORMAT.remove(key);
        }
    }

    /**
     * Clears both levels and then nulls both fields, so every later call is a no-op until init or
     * initCaches runs again.
     */
    public static void delete() {
        if (CACHE_KEY_PREFIX != null && URL_FORMAT != null) {
            CACHE_KEY_PREFIX.clear();
            URL_FORMAT.clear();
        }
        CACHE_KEY_PREFIX = null;
        URL_FORMAT = null;
    }
}
