package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.resume.WifiResumeManager;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.MonitorException;
import com.ss.android.socialbase.downloader.impls.DefaultDownloader;
import com.ss.android.socialbase.downloader.impls.DownloadEngine;
import com.ss.android.socialbase.downloader.impls.DownloadHandler;
import com.ss.android.socialbase.downloader.impls.DownloadInfoStore;
import com.ss.android.socialbase.downloader.impls.DownloadServiceHelper;
import com.ss.android.socialbase.downloader.impls.OkHttpDownloadService;
import com.ss.android.socialbase.downloader.impls.OkHttpHeadFetcher;
import com.ss.android.socialbase.downloader.impls.TaskHashProvider;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.model.NamePair;
import com.ss.android.socialbase.downloader.monitor.DownloadSettings;
import com.ss.android.socialbase.downloader.monitor.MonitorSender;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.HttpResponse;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

// Stand-in for the ByteDance downloader's set-up hub (its core is not served here): the app
// context, the download service's delegate, the engine and its store, the thread pools, the
// HTTP services (the engine's own OkHttp ones) and the defaults the engine falls back on.
// The files call it DownloadConnectionFactory, DownloadComponents and DownloadFactory; they
// point here.
public final class DownloadConnectionFactory {
    private static Context appContext;
    private static final DownloadServiceContract SERVICE_CONTRACT = new DownloadServiceHelper();
    private static final ExecutorService SERVICE_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final DownloadHandler DOWNLOAD_HANDLER = new DownloadHandler();
    private static final DefaultDownloader DOWNLOAD_CACHE = new DefaultDownloader();
    private static final DownloadSettings DOWNLOAD_SETTINGS = new DownloadSettings();
    private static final IDownloadHttpService HTTP_SERVICE = new OkHttpDownloadService();
    private static final OkHttpHeadFetcher HEAD_SERVICE = new OkHttpHeadFetcher();
    private static final TaskHashCalculator TASK_HASH = new TaskHashProvider();
    private static final ExceptionHandler EXCEPTION_HANDLER = new ExceptionHandler();
    private static OkHttpClient okHttpClient;
    private static DownloadInfoStore downloadEngine;
    private static WifiResumeManager downloadListHandler;

    private DownloadConnectionFactory() {
    }

    public static synchronized void setAppContext(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static synchronized Context getAppContext() {
        return appContext;
    }

    public static DownloadServiceContract getDownloadServiceContract() {
        return SERVICE_CONTRACT;
    }

    public static ExecutorService getServiceExecutor() {
        return SERVICE_EXECUTOR;
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public static ExecutorService getExecutorService() {
        return EXECUTOR;
    }

    public static boolean isServiceNotSticky() {
        return false;
    }

    // Downloads run in the app's own process here.
    public static boolean isMultiProcessEnabled() {
        return false;
    }

    // The notification service is started at once for a connectivity change.
    public static boolean shouldDelayNotificationStart() {
        return false;
    }

    public static DownloadHandler getDownloadHandler() {
        return DOWNLOAD_HANDLER;
    }

    public static DownloadHandler getDownloadHandler(boolean independentProcess) {
        return DOWNLOAD_HANDLER;
    }

    public static synchronized DownloadEngine getDownloadEngine() {
        if (downloadEngine == null) {
            downloadEngine = new DownloadInfoStore();
        }
        return downloadEngine;
    }

    public static IDownloadCache getDownloadCache() {
        return DOWNLOAD_CACHE;
    }

    public static DownloadSettings getDownloadSettings() {
        return DOWNLOAD_SETTINGS;
    }

    // No host analytics are served here.
    public static MonitorSender getMonitorSender() {
        return null;
    }

    // No host hands its device and app ids in here.
    public static DownloadEnvInfo getDownloadEnvInfo() {
        return null;
    }

    // The downloads to look at again go to the app downloader's Wi-Fi resume manager.
    public static synchronized DownloadInfoListHandler getDownloadListHandler() {
        if (downloadListHandler == null) {
            downloadListHandler = new WifiResumeManager();
        }
        return downloadListHandler;
    }

    public static ExceptionHandler getExceptionHandler() {
        return EXCEPTION_HANDLER;
    }

    public static int getDownloadId(String url, String savePath) {
        return TASK_HASH.computeTaskHash(url, savePath);
    }

    public static int getDownloadId(DownloadInfo info) {
        return info == null ? 0 : getDownloadId(info.getUrl(), info.getSavePath());
    }

    public static void onRunnableStart(DownloadTask task, int kind) {
    }

    public static void onRunnableEnd(DownloadTask task, int kind) {
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = getOkHttpClientBuilder().build();
        }
        return okHttpClient;
    }

    public static OkHttpClient.Builder getOkHttpClientBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .followRedirects(true);
    }

    // One connection for a whole file up to 10 MB, then one more for each 10 MB, at most four.
    public static ChunkStrategy getDefaultChunkStrategy() {
        return totalBytes -> (int) Math.max(1, Math.min(4, totalBytes / (10L * 1024L * 1024L)));
    }

    // The network quality is not measured here, so the count stays as it is.
    public static ChunkAdjustCalculator getDefaultChunkAdjustCalculator() {
        return (chunkCount, quality) -> chunkCount;
    }

    // Without a delay list a retry starts at once.
    public static RetryDelayCalculator getDefaultRetryDelayCalculator() {
        return (retryTime, totalRetryCount) -> 0L;
    }

    public static HttpResponse createHeadConnection(String url, List<NamePair> headers, int timeout, boolean backup,
                                                    DownloadInfo info) throws IOException {
        return HEAD_SERVICE.fetchHeaders(url, namedHeaders(headers));
    }

    public static HttpConnection createConnection(String url, List<NamePair> headers) throws BaseException, IOException {
        return createConnection(false, 0L, url, null, headers, 0, false, null);
    }

    public static HttpConnection createConnection(boolean backup, long maxBytes, String url, String host,
                                                  List<NamePair> headers, int timeout, boolean retry,
                                                  DownloadInfo info) throws BaseException, IOException {
        return HTTP_SERVICE.downloadWithConnection(info == null ? 0 : info.getId(), url, namedHeaders(headers));
    }

    // A header without a name can't be sent.
    private static List<NamePair> namedHeaders(List<NamePair> headers) {
        List<NamePair> named = new ArrayList<>();
        if (headers != null) {
            for (NamePair header : headers) {
                if (header != null && !TextUtils.isEmpty(header.getName())) {
                    named.add(header);
                }
            }
        }
        return named;
    }

    // The host's translator of network errors into the engine's errors; no host gives one here,
    // so each error is turned into the engine's codes by the engine itself.
    public static final class ExceptionHandler {
        public boolean shouldHandle(Throwable throwable) {
            return false;
        }

        public MonitorException convert(Throwable throwable, String message) {
            return null;
        }
    }
}
