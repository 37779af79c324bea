/*
 * Glide module that sizes Glide's caches: applyOptions gives the memory cache and the disk cache
 * the same byte limit, and it picks an external or internal cache directory depending on the
 * external storage state.
 */
package com.jd.ad.sdk.material;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

import app.adapter.list.bind.StringDecoder;

public final class CacheConfig implements GlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide imageLoader, @NonNull Registry registry) {
        // do nothing
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

        final int DISK_CACHE_SIZE = 20;
        // 20 * 1024 * 1024 = 20,971,520 bytes, used both for the memory LRU cache and for the disk
        // cache.
        final int BYTE_SIZE = DISK_CACHE_SIZE * 1024 * 1024;

        builder.setMemoryCache(new LruResourceCache(BYTE_SIZE));
        if (isExternalStorageAvailable()) {
            builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, StringDecoder.decode(""), BYTE_SIZE));
        } else {
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context, StringDecoder.decode(""), BYTE_SIZE));
        }
    }

    public static boolean isExternalStorageAvailable() {
        // Any exception while reading the storage state counts as unavailable, which sends
        // applyOptions to the internal cache.
        try {
            return Environment.getExternalStorageState().equals(StringDecoder.decode(""));
        } catch (Exception e) {
            return false;
        }
    }
}
