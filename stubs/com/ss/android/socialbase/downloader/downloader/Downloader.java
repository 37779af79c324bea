package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.impls.DefaultDownloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Stand-in for the ByteDance downloader's entry point (its core is not served here): asks the
// store and the engine about downloads, and restarts or pauses them through the download
// service.
public final class Downloader {
    private static final Downloader INSTANCE = new Downloader();
    private static final ExecutorService CHUNK_EXECUTOR = Executors.newCachedThreadPool();

    private Downloader() {
    }

    public static Downloader getInstance(Context context) {
        DownloadConnectionFactory.setAppContext(context);
        return INSTANCE;
    }

    public static ExecutorService getChunkExecutor() {
        return CHUNK_EXECUTOR;
    }

    public DownloadInfo getDownloadInfo(int downloadId) {
        return DownloadConnectionFactory.getDownloadCache().getDownloadInfo(downloadId);
    }

    public int getStatus(int downloadId) {
        DownloadInfo info = getDownloadInfo(downloadId);
        return info == null ? 0 : info.getStatus();
    }

    public boolean isDownloading(int downloadId) {
        return DownloadConnectionFactory.getDownloadEngine().isDownloading(downloadId);
    }

    // Hands the download to the download service again.
    public void restart(int downloadId) {
        DownloadInfo info = getDownloadInfo(downloadId);
        if (info != null && !isDownloading(downloadId)) {
            DownloadConnectionFactory.getDownloadServiceContract().enqueueTask(new DownloadTask(info));
        }
    }

    public void restartAllFailedDownloadTasks(List<String> mimeTypes) {
        for (DownloadInfo info : allDownloads()) {
            if (info.getRealStatus() == -1 && mimeTypes.contains(info.getMimeType())) {
                restart(info.getId());
            }
        }
    }

    public void restartAllPauseReserveOnWifiDownloadTasks(List<String> mimeTypes) {
        for (DownloadInfo info : allDownloads()) {
            if (info.statusInPause() && info.isPauseReserveOnWifi() && mimeTypes.contains(info.getMimeType())) {
                restart(info.getId());
            }
        }
    }

    public void pauseAll() {
        for (DownloadInfo info : allDownloads()) {
            if (isDownloading(info.getId())) {
                DownloadConnectionFactory.getDownloadEngine().pause(info.getId());
            }
        }
    }

    // No host sets a shared download folder here, so the downloader picks its own.
    public File getGlobalSaveDir() {
        return null;
    }

    public File getGlobalSaveTempDir() {
        return null;
    }

    // No host listens for the downloads waiting for Wi-Fi here.
    public ReserveWifiStatusListener getReserveWifiStatusListener() {
        return null;
    }

    private static List<DownloadInfo> allDownloads() {
        return ((DefaultDownloader) DownloadConnectionFactory.getDownloadCache()).getAllDownloadInfo();
    }
}
