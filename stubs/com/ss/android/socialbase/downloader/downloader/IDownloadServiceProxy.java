package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;

// Stand-in for the ByteDance downloader's view of the download service that may hold a foreground notification.
public interface IDownloadServiceProxy {
    boolean isServiceAlive();

    boolean isServiceForeground();

    void startForeground(int notificationId, Notification notification);

    void stopForeground(boolean removeNotification, boolean unused);
}
