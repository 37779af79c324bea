/*
 * An in-memory bitmap cache around androidx LruCache, sized in bytes and weighing each entry by
 * its bitmap's byte count, so eviction follows pixel memory. put inserts only keys that are
 * absent. clear evicts everything and drops the LruCache, after which get, remove and put do
 * nothing.
 */
package app.ImageLoader.ImageLoader.BaseAction;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class WatermarkLayer {

    public LruCache<String, Bitmap> cache;

    /**
     * default size
     */
    public WatermarkLayer() {
        // an eighth of the max heap, in megabytes
        this((int) (Runtime.getRuntime().maxMemory() / 1024 / 1024 / 8));
    }

    /**
     * the memory size
     *
     * @param maxSize the size in megabytes
     */
    public WatermarkLayer(int maxSize) {
        // Megabytes are converted to bytes to match sizeOf, so 64 becomes 67108864.
        cache = new LruCache<String, Bitmap>(maxSize * 1024 * 1024) {

            @Override
            public int sizeOf(String key, Bitmap bitmap) {
                int byteCount = bitmap.getByteCount();
                // A bitmap reporting zero bytes is counted as 1, so every entry takes some of the
                // budget.
                if (byteCount == 0) {
                    return 1;
                }
                return byteCount;
            }
        };
    }

    public Bitmap get(String key) {
        if (null != cache) {
            return cache.get(key);
        }
        return null;
    }

    public void remove(String key) {
        if (null != cache) {
            cache.remove(key);
        }
    }

    public boolean contains(String key) {
        return cache.get(key) != null;
    }

    public Bitmap put(String key, Bitmap value) {
        // An existing entry is returned and kept; the new value is stored only when the key is
        // absent, and a null value is never stored.
        Bitmap previous = get(key);
        if (previous == null) {
            if (null != cache && value != null) {
                previous = cache.put(key, value);
            }
        }
        return previous;
    }

    public void clear() {
        try {
            if (cache != null && cache.size() > 0) {
                cache.evictAll();
            }
        } catch (Exception e) {
        }
        cache = null;
    }
}
