package com.ss.android.socialbase.appdownloader.notification;

import android.util.SparseArray;

// Stand-in for the ByteDance app downloader's notification icon urls (its core is not served
// here), by download id.
public final class IconCache {
    private static final IconCache INSTANCE = new IconCache();
    private final SparseArray<String> urls = new SparseArray<>();

    public static IconCache getInstance() {
        return INSTANCE;
    }

    public synchronized String get(int downloadId) {
        return urls.get(downloadId);
    }

    public synchronized void put(int downloadId, String url) {
        urls.put(downloadId, url);
    }
}
