package app.adapter.list.bind.download.cache;

import android.content.Context;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

// The video cache: one ExoPlayer cache in the app's cache folder, the URL being each video's key.
public final class Layer {
    private static SimpleCache cache;

    private Layer() {
    }

    public static synchronized Cache getCache(Context context) {
        if (cache == null) {
            cache = new SimpleCache(new File(context.getCacheDir(), "video"), new LeastRecentlyUsedCacheEvictor(256L * 1024 * 1024));
        }
        return cache;
    }

    // Whether the first length bytes of the URL's video (all of it for -1) are cached.
    public static boolean handler(Cache cache, String url, int length) {
        if (cache == null) {
            return false;
        }
        long bytes = length == -1 ? ContentMetadata.getContentLength(cache.getContentMetadata(url)) : length;
        return bytes != C.LENGTH_UNSET && cache.isCached(url, 0, bytes);
    }

    // The custom cache key of the videos: none, so that the URL is the key.
    public static String CACHE_DIR_NAME() {
        return null;
    }
}
