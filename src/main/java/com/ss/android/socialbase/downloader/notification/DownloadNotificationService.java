/*
 * Runs notification work on its own DownloadHandler thread: each incoming intent is posted there
 * and dispatched by action to show, cancel, restart failed or Wi-Fi-reserved downloads on a
 * connected network, or pause everything. Two static slots, primary and secondary, track which
 * notification id keeps a download service in the foreground; onCreate enables them from
 * configuration, postNotification fills a free slot and cancelNotification frees it and hands it
 * to another task. When progress throttling is enabled, notifications go through
 * queueNotification, which spaces them by notifyIntervalMs using lastNotifyTime and keeps at most
 * one pending notification per id. Slot and timing state is static, so it outlives a single
 * service instance.
 */
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.constants.IStatusQuery;
import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.downloader.DownloadDispatcher;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.IDownloadServiceProxy;
import com.ss.android.socialbase.downloader.logging.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.thread.DownloadHandler;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.StringDecoder;

/**
 * Shows, throttles and cancels download notifications; up to two of them can be bound to a foreground service.
 */
public class DownloadNotificationService extends Service {

    private static final String TAG = DownloadNotificationService.class.getSimpleName();
    /**
     * Foreground slot for downloads that are not in a secondary process: -1 means the slot is not
     * enabled, 0 means free, and any other value is the id that holds it.
     */
    private static int primaryNotifyId = -1;
    /**
     * Same encoding as primaryNotifyId, for downloads in process mode 1 running outside the main
     * process.
     */
    private static int secondaryNotifyId = -1;
    /**
     * Cleared when cancelNotification finds a slot's service not in the foreground; nothing shown
     * here sets it back, so from then on no notification is promoted to foreground.
     */
    private static boolean notificationsEnabled = true;
    /**
     * When set, notifications without the ongoing flag (0x2) are never promoted, and a slot holder
     * that loses that flag is cancelled.
     */
    private static boolean hideNonOngoing = false;
    /**
     * Selects throttled queueing for non-progress statuses and time gating for progress updates.
     */
    private static boolean progressNotifyEnabled;
    /**
     * Scheduled post time of the most recently queued notification; progress updates are gated
     * against it.
     */
    private static volatile long nextNotifyTime;
    /**
     * Latest time a post happened or was scheduled for; it only moves forward in postNotification,
     * so a future time set by queueNotification is kept.
     */
    private static volatile long lastNotifyTime;
    /**
     * Throttle interval in milliseconds, taken from configuration in onCreate and limited to
     * 0..1200.
     */
    private static long notifyIntervalMs = 900;
    /**
     * Notifications waiting for a delayed flush, at most one per id; a newer one replaces the
     * waiting one.
     */
    private final SparseArray<Notification> pendingNotifications = new SparseArray<>(2);
    private DownloadHandler handler;

    private DownloadHandler getHandler() {
        return this.handler;
    }

    /**
     * Starts the worker thread only once; onDestroy nulls it, so a later call would start a fresh
     * one.
     */
    private void initHandler() {
        if (handler == null) {
            handler = new DownloadHandler(StringDecoder.decode(""));
            handler.start();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initHandler();
        DownloadConnectionFactory.setAppContext(this);
        final ConfigManager config = ConfigManager.getInstance();
        // Mode 1 enables the primary slot, 2 the secondary, 3 both; for example mode 3 with both
        // slots at -1 sets both to 0. A slot is changed only while it is -1, so an id already held
        // in a static slot survives a re-created service.
        final int foregroundMode = config.getInt(StringDecoder.decode(""), 0);
        if ((foregroundMode == 1 || foregroundMode == 3) && primaryNotifyId == -1) {
            primaryNotifyId = 0;
        }
        if ((foregroundMode == 2 || foregroundMode == 3) && secondaryNotifyId == -1) {
            secondaryNotifyId = 0;
        }
        hideNonOngoing = config.getBoolean(StringDecoder.decode(""), false);
        progressNotifyEnabled = config.getBoolean(StringDecoder.decode(""), false);
        long notifyIntervalMs = config.getLong(StringDecoder.decode(""), 900L);
        DownloadNotificationService.notifyIntervalMs = notifyIntervalMs;
        // Out-of-range values fall back to 900, for example 1500 or -5 become 900, while 1200 is
        // kept.
        if (notifyIntervalMs < 0L || notifyIntervalMs > 1200L) {
            DownloadNotificationService.notifyIntervalMs = 900L;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Errors from quitting are ignored, and the reference is cleared so nothing is posted to a
        // stopped thread.
        if (this.handler != null) {
            try {
                this.handler.quit();
            } catch (Throwable t) {}
            this.handler = null;
        }
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        this.handleIntent(intent);
        // 2 is Service.START_NOT_STICKY: the system does not restart the service to redeliver
        // intents.
        return 2;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    /**
     * Null intents, empty actions and intents arriving while no handler thread exists are dropped;
     * everything else runs later on the handler thread, in posting order.
     */
    private void handleIntent(final Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (this.getHandler() != null) {
            this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final NotificationManager notificationManager = (NotificationManager) DownloadNotificationService.this.getSystemService(StringDecoder.decode(""));
                    // The id extra defaults to 0, which every branch below treats as "no
                    // notification".
                    final int intExtra = intent.getIntExtra(StringDecoder.decode(""), 0);
                    if (action.equals(StringDecoder.decode(""))) {
                        final Notification notification = (Notification) intent.getParcelableExtra(StringDecoder.decode(""));
                        final int status = intent.getIntExtra(StringDecoder.decode(""), 0);
                        if (intExtra != 0 && notification != null && notificationManager != null) {
                            // Status 4 is posted only while the download is still running and
                            // reports that progress may be shown; the post time is then recorded
                            // on the download.
                            if (status == 4) {
                                if (!Downloader.getInstance(DownloadConnectionFactory.getAppContext()).isDownloading(intExtra)) {
                                    return;
                                }
                                final DownloadInfo downloadInfo = Downloader.getInstance(DownloadConnectionFactory.getAppContext()).getDownloadInfo(intExtra);
                                if (isProgressNotifyEnabled()) {
                                    // Example with an interval of 900: nextNotifyTime 10000 and
                                    // now 10950 gives 950 > 900, so it posts; at 10800 it is
                                    // dropped. nextNotifyTime changes only in queueNotification,
                                    // so the gate follows the last queued schedule, not the last
                                    // progress post.
                                    if (downloadInfo != null && downloadInfo.canNotifyProgress()
                                            && System.currentTimeMillis() - getNextNotifyTime() > getNotifyIntervalMs()) {
                                        DownloadNotificationService.this.postNotification(notificationManager, intExtra, notification);
                                        downloadInfo.setLastNotifyProgressTime();
                                    }
                                } else if (downloadInfo != null && downloadInfo.canNotifyProgress()) {
                                    DownloadNotificationService.this.postNotification(notificationManager, intExtra, notification);
                                    downloadInfo.setLastNotifyProgressTime();
                                }
                            } else if (status != -2 && status != -3) {
                                if (isProgressNotifyEnabled()) {
                                    DownloadNotificationService.this.queueNotification(notificationManager, intExtra, notification);
                                } else {
                                    DownloadNotificationService.this.postNotification(notificationManager, intExtra, notification);
                                }
                            } else if (isProgressNotifyEnabled()) {
                                DownloadNotificationService.this.queueNotification(notificationManager, intExtra, notification);
                            } else if (DownloadNotificationService.this.getHandler() != null) {
                                final DownloadHandler handler = DownloadNotificationService.this.getHandler();
                                final Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        DownloadNotificationService.this.postNotification(notificationManager, intExtra, notification);
                                    }
                                };
                                long delay;
                                if (status == -2) {
                                    delay = 50L;
                                }
                                else {
                                    delay = 200L;
                                }
                                handler.postDelayed(runnable, delay);
                            }
                        }
                    }
                    else if (action.equals(StringDecoder.decode(""))) {
                        // The cancel action ignores id 0.
                        if (intExtra != 0) {
                            DownloadNotificationService.this.cancelNotification(notificationManager, intExtra);
                        }
                    }
                    else if (action.equals(StringDecoder.decode(""))) {
                        try {
                            // Restarts run only with the checked permission granted and an active,
                            // connected network; without a ConnectivityManager the task ends
                            // quietly.
                            if (DownloadUtils.hasPermission(DownloadNotificationService.this, StringDecoder.decode(""))) {
                                final ConnectivityManager connectivityManager = (ConnectivityManager) DownloadNotificationService.this.getSystemService(StringDecoder.decode(""));
                                if (connectivityManager == null) {
                                    return;
                                }
                                final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                                    final List<String> list = new ArrayList<String>();
                                    // The restart type list gets IStatusQuery.RESTART_TYPE when it
                                    // is non-empty, plus one more entry, and the same list goes to
                                    // both restart calls.
                                    if (!TextUtils.isEmpty(IStatusQuery.RESTART_TYPE)) {
                                        list.add(IStatusQuery.RESTART_TYPE);
                                    }
                                    list.add(StringDecoder.decode(""));
                                    final Context applicationContext = DownloadNotificationService.this.getApplicationContext();
                                    if (applicationContext != null) {
                                        Downloader.getInstance(applicationContext).restartAllFailedDownloadTasks(list);
                                        Downloader.getInstance(applicationContext).restartAllPauseReserveOnWifiDownloadTasks(list);
                                    }
                                }
                            }
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    else if (action.equals(StringDecoder.decode("")) || action.equals(StringDecoder.decode("")) || action.equals(StringDecoder.decode("")) || action.equals(StringDecoder.decode(""))) {
                        try {
                            Downloader.getInstance(DownloadNotificationService.this).pauseAll();
                        }
                        catch (Exception ex2) {
                            ex2.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows the notification and, when possible, also makes it keep a download service in the
     * foreground. A download counts as secondary when its process mode is 1 and this is not the
     * main process; it is promoted only if its slot is 0 and the service is alive but not yet
     * foreground, and the id is stored in the slot before startForeground.
     */
    private void postNotification(final NotificationManager notificationManager, final int notificationId, final Notification notification) {
        if (this.canPostNotification(notificationId, notification)) {
            try {
                int processMode = DownloadDispatcher.getInstance().getProcessMode(notificationId);
                boolean isSecondary = processMode == 1 && !DownloadUtils.isMainProcess();
                if ((!isSecondary && DownloadNotificationService.primaryNotifyId == 0) || (isSecondary && DownloadNotificationService.secondaryNotifyId == 0)) {
                    final IDownloadServiceProxy proxy = DownloadDispatcher.getInstance().getServiceProxy(notificationId);
                    if (proxy.isServiceAlive() && !proxy.isServiceForeground()) {
                        DownloadLogger.info(TAG, StringDecoder.decode("") + notificationId + StringDecoder.decode("") + isSecondary);
                        if (isSecondary) {
                            DownloadNotificationService.secondaryNotifyId = notificationId;
                        }
                        else {
                            DownloadNotificationService.primaryNotifyId = notificationId;
                        }
                        proxy.startForeground(notificationId, notification);
                    }
                    else {
                        DownloadLogger.info(TAG, StringDecoder.decode("") + isSecondary);
                    }
                }
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
        }
        else if ((DownloadNotificationService.primaryNotifyId == notificationId || DownloadNotificationService.secondaryNotifyId == notificationId) && hideNonOngoing && (notification.flags & 0x2) == 0x0) {
            this.cancelNotification(notificationManager, notificationId);
        }
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // Only moves lastNotifyTime forward, so a later scheduled time written by
            // queueNotification is kept.
            if (DownloadNotificationService.lastNotifyTime < currentTimeMillis) {
                DownloadNotificationService.lastNotifyTime = currentTimeMillis;
            }
            notificationManager.notify(notificationId, notification);
        }
        catch (Throwable t) {}
    }

    /**
     * Decides promotion only, not whether to show. Disabled slots hold -1, which is non-zero, so
     * with both slots disabled this is false; with primary -1 and secondary 0 the check passes.
     * The id must not already hold a slot, and from API 26 on the notification needs a channel id.
     */
    private boolean canPostNotification(final int notificationId, final Notification notification) {
        if (!notificationsEnabled) {
            return false;
        }
        if (DownloadNotificationService.primaryNotifyId == notificationId || DownloadNotificationService.secondaryNotifyId == notificationId) {
            return false;
        }
        if (DownloadNotificationService.primaryNotifyId != 0 && DownloadNotificationService.secondaryNotifyId != 0) {
            return false;
        }
        if (hideNonOngoing && (notification.flags & 0x2) == 0x0) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 26) {
            return true;
        }
        if (!TextUtils.isEmpty(notification.getChannelId())) {
            return true;
        }
        return false;
    }

    /**
     * Throttles notifications: a pending one is replaced, otherwise it is posted after the rest of the interval.
     */
    private void queueNotification(final NotificationManager notificationManager, final int notificationId, final Notification notification) {
        synchronized (this.pendingNotifications) {
            // A pending notification for this id is simply replaced, so the already scheduled
            // flush posts only the newest one.
            final int indexOfKey = this.pendingNotifications.indexOfKey(notificationId);
            if (indexOfKey >= 0 && indexOfKey < this.pendingNotifications.size()) {
                this.pendingNotifications.setValueAt(indexOfKey, notification);
                return;
            }
        }
        // Example with an interval of 900: lastNotifyTime 10000 and now 10300 give a delay of 600,
        // so both times become 10900. A second id queued at 10400 gets 900 - (10400 - 10900) =
        // 1400 and fires at 11800, so queued posts are spaced by the interval. Delays are limited
        // to 0..20000 ms.
        long delay = notifyIntervalMs - (System.currentTimeMillis() - lastNotifyTime);
        if (delay <= 0L) {
            delay = 0L;
        }
        if (delay > 20000L) {
            delay = 20000L;
        }
        lastNotifyTime = nextNotifyTime = System.currentTimeMillis() + delay;
        // With a positive delay but no handler, the notification is neither posted nor stored.
        if (delay <= 0L) {
            this.postNotification(notificationManager, notificationId, notification);
        }
        else if (this.handler != null) {
            synchronized (this.pendingNotifications) {
                this.pendingNotifications.put(notificationId, notification);
            }
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DownloadNotificationService.this.flushPendingNotification(notificationManager, notificationId);
                }
            }, delay);
        }
    }

    /**
     * Takes and removes the pending notification for the id under the lock, so a replacement
     * arriving later starts a new schedule; if nothing is pending, nothing is posted.
     */
    private void flushPendingNotification(final NotificationManager notificationManager, final int notificationId) {
        Notification notification;
        synchronized (this.pendingNotifications) {
            notification = this.pendingNotifications.get(notificationId);
            this.pendingNotifications.remove(notificationId);
        }
        if (notification != null) {
            this.postNotification(notificationManager, notificationId, notification);
        }
    }

    /**
     * Ids that hold no slot are simply cancelled. For a slot holder, the slot is freed (set to 0)
     * first and the foreground service is stopped.
     */
    private void cancelNotification(final NotificationManager notificationManager, final int notificationId) {
        if (DownloadNotificationService.primaryNotifyId == notificationId || DownloadNotificationService.secondaryNotifyId == notificationId) {
            // True when the id held the secondary slot, since the outer check ensures it holds one
            // of the two.
            final boolean isSecondary = DownloadNotificationService.primaryNotifyId != notificationId;
            if (DownloadNotificationService.primaryNotifyId == notificationId) {
                DownloadNotificationService.primaryNotifyId = 0;
            }
            else {
                DownloadNotificationService.secondaryNotifyId = 0;
            }
            try {
                final IDownloadServiceProxy proxy = DownloadDispatcher.getInstance().getServiceProxy(notificationId);
                // A slot that was held while its service was not foreground turns promotion off
                // for good, and the hand-over below is skipped.
                if (!proxy.isServiceForeground()) {
                    com.ss.android.socialbase.downloader.notification.DownloadNotificationService.notificationsEnabled = false;
                    DownloadLogger.warn(TAG, StringDecoder.decode("") + notificationId + StringDecoder.decode("") + isSecondary);
                }
                DownloadLogger.info(TAG, StringDecoder.decode("") + notificationId + StringDecoder.decode("") + isSecondary);
                proxy.stopForeground(false, true);
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
            try {
                notificationManager.cancel(notificationId);
            }
            catch (Throwable t2) {}
            if (!com.ss.android.socialbase.downloader.notification.DownloadNotificationService.notificationsEnabled) {
                return;
            }
            try {
                // Pick another task of the same process kind to take over the freed foreground slot.
                final SparseArray<NotificationTask> tasks = DownloadNotificationCache.getInstance().getTasks();
                NotificationTask notificationTask = null;
                if (tasks != null) {
                    for (int i = tasks.size() - 1; i >= 0; i--) {
                        final NotificationTask candidate = tasks.valueAt(i);
                        if (candidate != null) {
                            final int candidateId = candidate.getId();
                            if (candidateId != notificationId && candidateId != DownloadNotificationService.primaryNotifyId
                                    && candidateId != DownloadNotificationService.secondaryNotifyId && candidate.canShowForeground()
                                    && (DownloadDispatcher.getInstance().getProcessMode(candidate.getId()) == 1 && !DownloadUtils.isMainProcess()) == isSecondary) {
                                notificationTask = candidate;
                                break;
                            }
                        }
                    }
                }
                if (notificationTask != null) {
                    final int taskId = notificationTask.getId();
                    try {
                        // The chosen task's current notification is cancelled and the task is
                        // refreshed with a flag that is true only when its download status is 1.
                        notificationManager.cancel(taskId);
                    }
                    catch (Throwable t3) {
                        t3.printStackTrace();
                    }
                    boolean isDownloading;
                    if (Downloader.getInstance(this).getStatus(taskId) == 1) {
                        isDownloading = true;
                    }
                    else {
                        isDownloading = false;
                    }
                    DownloadLogger.info(TAG, StringDecoder.decode("") + taskId);
                    notificationTask.refreshNotification(null, isDownloading);
                }
            }
            catch (Throwable t4) {
                t4.printStackTrace();
            }
        }
        else {
            try {
                notificationManager.cancel(notificationId);
            }
            catch (Throwable t5) {}
        }
    }

    private static boolean isProgressNotifyEnabled() {
        return DownloadNotificationService.progressNotifyEnabled;
    }

    private static long getNextNotifyTime() {
        return DownloadNotificationService.nextNotifyTime;
    }

    private static long getNotifyIntervalMs() {
        return DownloadNotificationService.notifyIntervalMs;
    }

}
