/*
 * Keeps a process-wide registry of notification tasks keyed by id and turns show and cancel
 * requests into intents for DownloadNotificationService. A single shared instance is created
 * lazily, and every access to the task array is guarded by locking on the array itself.
 * sendNotification drops status-4 updates that repeat an id within a one-second window. Finished
 * downloads are first persisted with visibility 3 and then have their task removed and a cancel
 * sent.
 */
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.IDownloadCache;
import com.ss.android.socialbase.downloader.logging.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.adapter.list.bind.StringDecoder;

public class DownloadNotificationCache {

    /**
     * Volatile, so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile DownloadNotificationCache instance;

    /**
     * Repeated status-4 sends for one id are dropped when they fall within this many milliseconds
     * of the last send that was let through.
     */
    private final long dedupeWindowMs = 1000L;
    /**
     * Time of the last status-4 send that was let through, per notification id; it also serves as
     * the lock for the dedupe check.
     */
    private final Map<Integer, Long> lastSentTimes = new HashMap<>();
    private final Set<String> seenKeys = new HashSet<>();
    private final SparseArray<NotificationTask> notificationTasks;

    private static final Object lock = new Object();

    public DownloadNotificationCache() {
        this.notificationTasks = new SparseArray<>();
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two racing threads from each building one.
     */
    public static DownloadNotificationCache getInstance() {
        if (instance == null) {
            synchronized (DownloadNotificationCache.class) {
                if (instance == null) {
                    instance = new DownloadNotificationCache();
                }
            }
        }
        return instance;
    }

    public SparseArray<NotificationTask> getTasks() {
        synchronized (this.notificationTasks) {
            return this.notificationTasks;
        }
    }

    public void addTask(NotificationTask task) {
        if (task == null) {
            return;
        }
        synchronized (this.notificationTasks) {
            this.notificationTasks.put(task.getId(), task);
        }
    }

    /**
     * Id 0 is treated as "no task" and returns null without a lookup.
     */
    public NotificationTask getTask(int bindId) {
        if (bindId == 0) {
            return null;
        }
        synchronized (this.notificationTasks) {
            return this.notificationTasks.get(bindId);
        }
    }

    /**
     * Returns the removed task, or null when the id is 0 or nothing was registered under it.
     */
    public NotificationTask removeTask(int bindId) {
        if (bindId == 0) {
            return null;
        }
        synchronized (this.notificationTasks) {
            NotificationTask task = this.notificationTasks.get(bindId);
            if (task != null) {
                this.notificationTasks.remove(bindId);
                DownloadLogger.debug(StringDecoder.decode("") + bindId);
            }
            return task;
        }
    }

    /**
     * The cancel request is sent even when no task was registered, so a notification shown without
     * a task is still cleared.
     */
    public void removeAndCancel(int bindId) {
        removeTask(bindId);
        if (bindId != 0) {
            DownloadNotificationCache.getInstance().requestCancel(bindId);
        }
    }

    /**
     * Only downloads that are over and whose visibility is 1 or 3 are cleared.
     */
    public void clearIfFinished(DownloadInfo downloadInfo) {
        if (isFinishedAndVisible(downloadInfo)) {
            removeAndCancel(downloadInfo.getId());
        }
    }

    public static boolean isFinishedAndVisible(DownloadInfo downloadInfo) {
        return downloadInfo.isDownloadOverStatus() && isVisibleStatus(downloadInfo.getNotificationVisibility());
    }

    /**
     * Visibility values 1 and 3 count as visible; every other value is ignored by clearIfFinished.
     */
    public static boolean isVisibleStatus(int notificationVisibility) {
        return notificationVisibility == 1 || notificationVisibility == 3;
    }

    /**
     * The order matters: for a finished download persistHiddenStatus first sets visibility to 3,
     * and isVisibleStatus accepts 3, so clearIfFinished then always removes and cancels it. If no
     * download cache exists, the visibility stays unchanged and clearing depends on its earlier
     * value.
     */
    public void refreshByDownloadId(int downloadId) {
        DownloadInfo info = Downloader.getInstance(DownloadConnectionFactory.getAppContext()).getDownloadInfo(downloadId);
        if (info == null) {
            return;
        }
        persistHiddenStatus(info);
        clearIfFinished(info);
    }

    public void persistHiddenStatus(DownloadInfo downloadInfo) {
        IDownloadCache cache = DownloadConnectionFactory.getDownloadCache();
        if (cache == null) {
            return;
        }
        // Downloads still running are left untouched; a database failure on update is printed and
        // does not stop the caller.
        if (downloadInfo.isDownloadOverStatus()) {
            downloadInfo.setNotificationVisibility(3);
            try {
                cache.updateDownloadInfo(downloadInfo);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing without an application context or for id 0; a failure to start the service is
     * printed and swallowed.
     */
    public void requestCancel(int bindId) {
        Context appContext = DownloadConnectionFactory.getAppContext();
        if (appContext == null || bindId == 0) {
            return;
        }
        try {
            Intent intent = new Intent(appContext, DownloadNotificationService.class);
            intent.setAction(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), bindId);
            appContext.startService(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void sendNotification(int notificationId, int statusCode, Notification notification) {
        Context appContext = DownloadConnectionFactory.getAppContext();
        if (appContext == null || notificationId == 0 || notification == null) {
            return;
        }

        // Progress updates for the same id are dropped when they come within the dedupe window.
        if (statusCode == 4) {
            // Reading, comparing and storing under one lock stops two threads from both passing
            // the check for the same id. Example: a send at 5000 ms is stored, one at 5600 ms is
            // dropped (600 < 1000), one at 6100 ms goes out and becomes the new mark. Math.abs
            // also drops a send made less than a second after the clock has moved back.
            synchronized (lastSentTimes) {
                Long last = lastSentTimes.get(notificationId);
                long now = System.currentTimeMillis();
                if (last != null && Math.abs(now - last) < dedupeWindowMs) {
                    return;
                }
                lastSentTimes.put(notificationId, now);
            }
        }

        try {
            Intent intent = new Intent(appContext, DownloadNotificationService.class);
            intent.setAction(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), statusCode);
            intent.putExtra(StringDecoder.decode(""), notificationId);
            intent.putExtra(StringDecoder.decode(""), notification);
            appContext.startService(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
