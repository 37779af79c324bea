package com.jd.ad.sdk.material;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.cache.ExternalDiskCacheFactory;
import com.jd.ad.sdk.cache.InternalDiskCacheFactory;
import com.jd.ad.sdk.cache.LruMemoryCache;
import com.jd.ad.sdk.imageloader.ComponentRegistry;
import com.jd.ad.sdk.imageloader.ImageLoader;
import com.jd.ad.sdk.imageloader.ImageLoaderBuilder;
import com.jd.ad.sdk.module.ImageLoaderModule;

import app.adapter.list.bind.StringDecoder;

public final class CacheConfig implements ImageLoaderModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull ImageLoader imageLoader, @NonNull ComponentRegistry registry) {
        // do nothing
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull ImageLoaderBuilder builder) {

        final int DISK_CACHE_SIZE = 20;
        final int BYTE_SIZE = DISK_CACHE_SIZE * 1024 * 1024;

        builder.setMemoryCache(new LruMemoryCache(BYTE_SIZE));
        if (isExternalStorageAvailable()) {
            builder.setDiskCache(new ExternalDiskCacheFactory(context, StringDecoder.decode(""), BYTE_SIZE));
        } else {
            builder.setDiskCache(new InternalDiskCacheFactory(context, StringDecoder.decode(""), BYTE_SIZE));
        }
    }

    public static boolean isExternalStorageAvailable() {
        try {
            return Environment.getExternalStorageState().equals(StringDecoder.decode(""));
        } catch (Exception e) {
            return false;
        }
    }
}
