package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ss.android.socialbase.downloader.model.DownloadTask;

import java.lang.ref.WeakReference;

// Stand-in for the ByteDance downloader's service delegate contract (its core is not served
// here); the service and its delegate come from two versions, whose names meet in the defaults.
public interface DownloadServiceContract {
    void setServiceRef(WeakReference serviceRef);

    default void setService(WeakReference<Service> service) {
        setServiceRef(service);
    }

    IBinder onBind(Intent intent);

    default void beforeStartCommand() {
    }

    void onStartCommand(Intent intent, int flags, int startId);

    void onServiceDestroy();

    default void onDestroy() {
        onServiceDestroy();
    }

    void onTaskRemoved(DownloadTask task);

    boolean isForeground();

    void resetReady();

    void startService();

    boolean isServiceReady();

    void enqueueTask(DownloadTask task);

    void handleEvent(ServiceEvent event);

    void startForegroundNotification(int notificationId, Notification notification);

    void stopForegroundService(boolean removeNotification);

    void cancelNotification(int notificationId);
}
