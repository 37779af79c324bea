package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.impls.DownloadHandler;
import com.ss.android.socialbase.downloader.impls.DownloadServiceHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Stand-in for the ByteDance downloader's set-up hub (its core is not served here): the app
// context, the download service's delegate and its worker, and the engine.
public final class DownloadConnectionFactory {
    private static Context appContext;
    private static final DownloadServiceContract SERVICE_CONTRACT = new DownloadServiceHelper();
    private static final ExecutorService SERVICE_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final DownloadHandler DOWNLOAD_HANDLER = new DownloadHandler();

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

    public static boolean isServiceNotSticky() {
        return false;
    }

    public static DownloadHandler getDownloadHandler() {
        return DOWNLOAD_HANDLER;
    }
}
