package com.ss.android.socialbase.downloader.network.connection;

import com.ss.android.socialbase.downloader.model.NamePair;
import com.ss.android.socialbase.downloader.network.preconnect.CachedConnection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Stand-in for the ByteDance downloader's cache of fetched headers (its core is not served
// here): the latest header fetches by url, dropped when stale or past the cache size.
public final class ConnectionCache {
    private static final ConnectionCache INSTANCE = new ConnectionCache();
    private final LinkedHashMap<String, ConnectionHolder> holders = new LinkedHashMap<>();
    private int maxCacheSize = 3;

    public static ConnectionCache getInstance() {
        return INSTANCE;
    }

    public synchronized void setMaxCacheSize(int size) {
        maxCacheSize = size;
    }

    public synchronized boolean contains(String url) {
        return holders.containsKey(url);
    }

    public synchronized ConnectionHolder getHolder(String url, List<NamePair> headers) {
        ConnectionHolder holder = holders.get(url);
        if (holder != null && (!holder.isValid() || !sameHeaders(holder.getChunks(), headers))) {
            holders.remove(url);
            return null;
        }
        return holder;
    }

    public synchronized void putHolder(String url, ConnectionHolder holder) {
        holders.put(url, holder);
        while (holders.size() > Math.max(maxCacheSize, 0)) {
            String eldest = holders.keySet().iterator().next();
            holders.remove(eldest);
        }
    }

    // A download's HEAD request answered from the cache, if it was fetched for the same headers.
    public ConnectionHolder getHeadConnection(String url, List<NamePair> headers) {
        ConnectionHolder holder = getHolder(url, headers);
        if (holder == null) {
            return null;
        }
        synchronized (this) {
            holders.remove(url);
        }
        return holder.isSuccessful() ? holder : null;
    }

    // No pre-connect call is made here, so there is never an open connection to hand on.
    public CachedConnection getConnection(String url, List<NamePair> headers) {
        return null;
    }

    private static boolean sameHeaders(List<NamePair> a, List<NamePair> b) {
        return a == null ? b == null || b.isEmpty() : a.equals(b);
    }
}
