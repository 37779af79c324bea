package com.ss.android.socialbase.downloader.utils;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for the ByteDance downloader's small cache (its core is not served here): keeps the
// entries last used, at most maxSize of them.
public class BoundedCache<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public BoundedCache(int initialCapacity, int maxSize) {
        super(initialCapacity, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
