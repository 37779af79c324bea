package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.runner.DownloadTaskRunner;

// Stand-in for the ByteDance downloader's dispatcher (its core is not served here): which
// process runs a download (always the app's own here), the download service seen as the
// holder of a foreground notification, the tasks waiting to run, and record updates.
public final class DownloadDispatcher implements IDownloadServiceProxy {
    private static final DownloadDispatcher INSTANCE = new DownloadDispatcher();

    public static DownloadDispatcher getInstance() {
        return INSTANCE;
    }

    public int getProcessMode(int downloadId) {
        return 0;
    }

    public IDownloadServiceProxy getServiceProxy(int downloadId) {
        return this;
    }

    // The runner of a download handed to the engine that has not finished yet.
    public DownloadTaskRunner getPendingTask(int downloadId) {
        return DownloadConnectionFactory.getDownloadEngine().getInfo(downloadId);
    }

    public void updateDownloadInfo(DownloadInfo info) {
        DownloadConnectionFactory.getDownloadCache().updateDownloadInfo(info);
    }

    @Override
    public boolean isServiceAlive() {
        return DownloadConnectionFactory.getDownloadServiceContract().isServiceReady();
    }

    @Override
    public boolean isServiceForeground() {
        return DownloadConnectionFactory.getDownloadServiceContract().isForeground();
    }

    @Override
    public void startForeground(int notificationId, Notification notification) {
        DownloadConnectionFactory.getDownloadServiceContract().startForegroundNotification(notificationId, notification);
    }

    @Override
    public void stopForeground(boolean removeNotification, boolean unused) {
        DownloadConnectionFactory.getDownloadServiceContract().stopForegroundService(removeNotification);
    }
}
