package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

// Stand-in for the ByteDance downloader's notification of one download (its core is not served
// here): the download's id, title, state and bytes, and the built notification, posted through
// the notification service (or the system directly when no channel is set). The files use two
// sets of names for the same calls (updateInfo/updateDownloadInfo, refreshStatus/updateStatus,
// refreshNotification/show/updateNotification, setCurrentBytes/setCurBytes); all are here.
public abstract class NotificationTask {
    private final int id;
    private String title;
    private int status;
    private long curBytes;
    private long totalBytes;
    private long when;
    private int notifyCount;
    private boolean ongoing;
    protected Notification notification;

    public NotificationTask(int id, String title) {
        this.id = id;
        this.title = title;
        this.when = System.currentTimeMillis();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getWhen() {
        return when;
    }

    public int getNotifyCount() {
        return notifyCount;
    }

    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }

    // Only an ongoing notification may hold the download service in the foreground.
    public boolean canShowForeground() {
        return ongoing;
    }

    public void setCurBytes(long curBytes) {
        this.curBytes = curBytes;
    }

    public void setCurrentBytes(long curBytes) {
        setCurBytes(curBytes);
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void updateDownloadInfo(DownloadInfo info) {
        if (info == null) {
            return;
        }
        title = info.getTitle();
        status = info.getStatus();
        curBytes = info.getCurBytes();
        totalBytes = info.getTotalBytes();
    }

    public void updateInfo(DownloadInfo info) {
        updateDownloadInfo(info);
    }

    // A new state rebuilds and shows the notification.
    public void updateStatus(int status, BaseException exception, boolean isUpdate, boolean force) {
        if (force || this.status != status) {
            this.status = status;
            updateNotification(exception, isUpdate);
        }
    }

    public void refreshStatus(int status, BaseException exception, boolean isUpdate, boolean force) {
        updateStatus(status, exception, isUpdate, force);
    }

    public void show(BaseException exception, boolean isUpdate) {
        updateNotification(exception, isUpdate);
    }

    public void refreshNotification(BaseException exception, boolean isUpdate) {
        updateNotification(exception, isUpdate);
    }

    public abstract void updateNotification(BaseException exception, boolean isUpdate);

    public void showNotification(Notification notification) {
        if (notification == null) {
            return;
        }
        notifyCount++;
        Context context = DownloadConnectionFactory.getAppContext();
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(id, notification);
        }
    }
}
