/*
 * Runs header lookups for a URL on one shared background HandlerThread and caches the resulting
 * connection holders. The static initializer loads config values into the static fields and sets
 * the cache size, then starts the thread and builds the handler, so the handler exists as soon as
 * the class is loaded. fetchHeaders posts a task that builds request headers through filterByETag.
 * The task reuses a cached ConnectionHolder when the cache has the URL, and otherwise connects a
 * new one and caches it only on a 2xx status. It then hands the header map to the callback and
 * releases the holder.
 */
package com.ss.android.socialbase.downloader.network.connection;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.NamePair;
import com.ss.android.socialbase.downloader.network.HeaderCallback;

import java.util.List;
import java.util.Map;

import app.adapter.list.bind.StringDecoder;

/**
 * Fetches and caches the response headers of a URL on a background thread.
 */
public class ConnectionHelper {

    // Background worker
    public static final HandlerThread workerThread =
            new HandlerThread(StringDecoder.jpegQuality(""));
    /**
     * Assigned once in the static block after the thread has started, because getLooper returns
     * null for a thread that has not been started.
     */
    public static final Handler workerHandler;

    // Configuration
    public static long connectTimeoutMillis;
    /**
     * Read by ConnectionHolder.isValid as the age limit for a cached holder; both values default
     * to five minutes (5 * 60 * 1000 = 300000 ms).
     */
    public static long cacheMaxAgeMillis;

    // Initialize
    static {
        // Config is loaded before the thread starts, so the cache size is set before any task
        // posted to the handler can reach the cache.
        prefetchConfig();
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        // This is the first task on the queue, and the handler runs tasks in order, so later
        // fetches run at background priority when the call succeeds; failures are ignored so class
        // loading still completes.
        workerHandler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    /**
     * Delegates to {@link #filterByETag}.
     */
    public static List filterInfos(long startOffset, DownloadInfo downloadInfo, List chunks) {
        return filterByETag(startOffset, downloadInfo, chunks);
    }

    /**
     * Public, so it can be called again to reload both time limits and the cache size from the
     * global config; the cache holds 3 entries when that key is absent.
     */
    public static void prefetchConfig() {
        connectTimeoutMillis = com.ss.android.socialbase.downloader.setting.ConfigManager.getGlobal()
            .optLong(StringDecoder.jpegQuality(""), 5 * 60 * 1000L);
        cacheMaxAgeMillis = com.ss.android.socialbase.downloader.setting.ConfigManager.getGlobal()
            .optLong(StringDecoder.jpegQuality(""), 5 * 60 * 1000L);
        ConnectionCache.getInstance()
                .setMaxCacheSize(com.ss.android.socialbase.downloader.setting.ConfigManager.getGlobal().optInt(StringDecoder.jpegQuality(""), 3));
    }

    public static Looper getLooper() {
        return workerThread.getLooper();
    }

    /**
     * Fetches the response headers of the url on the worker thread and passes them to the callback.
     */
    public static void fetchHeaders(final String url, final HeaderCallback callback) {
        // All work, including the empty-URL case, happens inside the posted task, so the callback
        // always runs on the worker thread and never on the caller's.
        workerHandler.post(new Runnable() {

            @Override
            public void run() {
                // A null or empty URL reports null headers without touching the cache or opening a
                // connection.
                if (TextUtils.isEmpty(url)) {
                    if (callback != null) {
                        callback.onHeaders(null);
                    }

                    return;
                }

                ConnectionHolder connectionHolder = null;

                try {
                    final long startOffset = 0;
                    final DownloadInfo downloadInfo = null;
                    final List chunks = null;
                    // No download info or chunks are passed here, so the request headers carry no
                    // ETag and start at offset 0.
                    List filterChunks = filterInfos(startOffset, downloadInfo, chunks);

                    // contains is checked first, but getHolder may still return null; in that case
                    // a fresh connection is made below.
                    if (ConnectionCache.getInstance().contains(url)) {
                        connectionHolder = ConnectionCache.getInstance().getHolder(url, filterChunks);
                    }

                    if (connectionHolder == null) {
                        connectionHolder = new ConnectionHolder(url,
                            filterChunks, 0L);
                        connectionHolder.connect();

                        // Only 2xx responses are cached; a holder with a 404 status still supplies
                        // its headers to the callback but is not stored.
                        if (connectionHolder.isSuccessful()) {
                            ConnectionCache.getInstance().putHolder(url, connectionHolder);
                        }
                    }

                    Map<String, String> map = connectionHolder.getHeaders();
                    if (callback != null) {
                        callback.onHeaders(map);
                    }

                } catch (Exception e) {
                    // Any exception from connecting or reading headers is reported as null
                    // headers, the same result as an empty URL.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onHeaders(null);
                    }
                } finally {
                    // The holder's connection is released after the callback on both success and
                    // failure; release errors are swallowed so they cannot escape the task.
                    if (connectionHolder != null) {
                        try {
                            connectionHolder.release();
                        } catch (Throwable e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the request headers for the chunks, using the ETag of the download info if one is given.
     */
    public static List<NamePair> filterByETag(long startOffset, DownloadInfo downloadInfo, List<NamePair> chunks) {
        // A null download info means no ETag is sent; startOffset is forwarded unchanged and 0L is
        // passed as the last argument.
        String eTag = downloadInfo == null ? null : downloadInfo.geteTag();
        return DownloadUtils.buildRangeHeaders(chunks, eTag, startOffset, 0L);
    }
}
