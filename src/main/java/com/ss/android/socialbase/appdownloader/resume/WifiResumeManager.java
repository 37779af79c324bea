/*
 * Resumes download records or refreshes their notifications, choosing an action by each record's
 * real status and limiting how often it acts with per-download counts and time windows read from
 * ConfigManager. onDownloadInfos moves work off the main thread, and processDownloadInfos then
 * runs handleInfo on each record. handleInfo either resumes a record, shows a notification, or
 * queues its id in pendingIds to wait for Wi-Fi. When ids are queued and no receiver exists, a
 * one-shot broadcast receiver is registered. On a Wi-Fi connection it drains pendingIds on the
 * executor, runs handleInfo again with Wi-Fi available, and then unregisters itself.
 */
package com.ss.android.socialbase.appdownloader.resume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ss.android.socialbase.appdownloader.AppDownloadHelper;
import com.ss.android.socialbase.appdownloader.AppDownloader;
import com.ss.android.socialbase.appdownloader.callback.ResumeCallback;
import com.ss.android.socialbase.appdownloader.notification.DownloadNotification;
import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.downloader.DownloadInfoListHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadRetryListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.DownloadDispatcher;
import com.ss.android.socialbase.downloader.logging.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationCache;
import com.ss.android.socialbase.downloader.notification.NotificationTask;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.StringDecoder;

public class WifiResumeManager implements DownloadInfoListHandler {

    /**
     * Non-null while a receiver has been created for queued ids; processDownloadInfos registers a
     * new one only when this is null.
     */
    public BroadcastReceiver wifiReceiver;

    /**
     * Ids waiting for Wi-Fi, created lazily by handleInfo and shared with the receiver's executor
     * task, which empties it.
     */
    public List<Integer> pendingIds;



    private void processDownloadInfos(List<DownloadInfo> list, int reason) {
        if (list == null || list.isEmpty()) {
            return;
        }

        // The callback gets the whole unfiltered list, even if the method later returns because no
        // context is available.
        ResumeCallback listener = AppDownloader.getInstance().getResumeCallback();
        if (listener != null) {
            listener.onCheckInfos(list);
        }

        Context ctx = DownloadConnectionFactory.getAppContext();
        if (ctx == null) return;

        // Wi-Fi state is sampled once, so every record in this batch is judged against the same
        // value.
        boolean wifiAvailable = DownloadUtils.isWifiConnected(ctx);

        for (DownloadInfo info : list) {
            handleInfo(ctx, info, wifiAvailable, reason);
        }

        // A receiver is registered only if this batch left ids queued and no receiver exists yet,
        // so repeated calls never stack receivers.
        if (pendingIds != null && !pendingIds.isEmpty() && wifiReceiver == null) {
            // Resumes the downloads waiting for Wi-Fi once it becomes available
            wifiReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Context appCtx = context.getApplicationContext();
                    // Broadcasts that arrive without Wi-Fi connected leave the receiver
                    // registered, so it waits for a later broadcast.
                    if (!DownloadUtils.isWifiConnected(appCtx)) return;
                    
                    DownloadLogger.debug(StringDecoder.jpegQuality(""),
                            StringDecoder.jpegQuality(""));
                    
                    DownloadConnectionFactory.getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                List<Integer> ids = pendingIds;
                                if (ids == null || ids.isEmpty()) return;

                                // Copying the ids into an array and then clearing the list means
                                // each queued id is handled once. handleInfo can still add to the
                                // list during the loop without disturbing the iteration.
                                int count = ids.size();
                                Integer[] idArray = new Integer[count];
                                ids.toArray(idArray);
                                ids.clear();

                                for (int j = 0; j < count; j++) {
                                    Integer id = idArray[j];
                                    DownloadInfo dl = Downloader.getInstance(appCtx).getDownloadInfo(id);
                                    if (dl != null) {
                                        int status = dl.getRealStatus();
                                        // The status is checked again because the record may have
                                        // changed while it waited. Only records still at -5, or at
                                        // -2 with the reserve-on-Wi-Fi flag, are passed on.
                                        if (status == -5 || (status == -2 && dl.isPauseReserveOnWifi())) {
                                            handleInfo(appCtx, dl, true, 2);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    try {
                        // The receiver unregisters right after handing work to the executor,
                        // without waiting for the task to finish. The field is cleared below so a
                        // later batch can register a new receiver.
                        appCtx.unregisterReceiver(wifiReceiver);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    wifiReceiver = null;
                }
            };
            
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(StringDecoder.jpegQuality(""));
                ctx.registerReceiver(wifiReceiver, filter);
            } catch (Throwable t) {
                t.printStackTrace();
                // If registration fails, the field is cleared so the next call to
                // processDownloadInfos tries again instead of assuming a receiver exists.
                wifiReceiver = null;
            }
        }
    }

    @Override
    public List<String> getPackageNames() {
        // Delegates directly to AppDownloadHelper.
        return AppDownloadHelper.getPackageNames();
    }

    @Override
    public void onDownloadInfos(final List<DownloadInfo> infos, final int retryType) {
        // On the main thread the work goes to the executor and its exceptions are caught there.
        // Off the main thread it runs inline, so exceptions reach the caller.
        if (DownloadUtils.isMainThread()) {
            DownloadConnectionFactory.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        processDownloadInfos(infos, retryType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            processDownloadInfos(infos, retryType);
        }
    }

    private void handleInfo(Context context, DownloadInfo info, boolean wifiAvailable, int retryType) {
        // Records with the notification flag off are skipped for every status.
        if (info == null || !info.isShowNotification()) return;

        int status = info.getRealStatus();
        
        if (status == -5) {
            // Status -5 is handled only when the MIME type equals the configured string, ignoring
            // case, or the record is not yet downloaded.
            if (StringDecoder.jpegQuality("").equalsIgnoreCase(info.getMimeType()) 
                    || !info.isDownloaded()) {
                ConfigManager cm = ConfigManager.obtain(info.getId());
                
                // With the defaults, 72 hours is 259,200,000 ms and 12 hours is 43,200,000 ms. The
                // default maximum of 0 fails every count, because 0 < 0 is false, unless the
                // config raises it.
                int maxRetries = cm.getInt(StringDecoder.jpegQuality(""), 0);
                double maxHours = cm.getDouble(StringDecoder.jpegQuality(""), 72.0d);
                double minIntervalHours = cm.getDouble(StringDecoder.jpegQuality(""), 12.0d);
                long now = System.currentTimeMillis();

                // hours are converted to milliseconds
                boolean shouldRetry = info.getFailedResumeCount() < maxRetries
                        && (now - info.getLastDownloadTime()) < maxHours * 3600000.0d
                        && (now - info.getLastFailedResumeTime()) > minIntervalHours * 3600000.0d;

                // A record reserved for Wi-Fi skips the count and time checks once Wi-Fi is
                // present.
                if (info.isPauseReserveOnWifi() && wifiAvailable) {
                    shouldRetry = true;
                }

                boolean success = false;
                if (shouldRetry) {
                    boolean forWifiOnly = cm.getInt(StringDecoder.jpegQuality(""), 1) == 1;
                    boolean wifiAutoRetry = cm.getInt(StringDecoder.jpegQuality(""), 0) == 1;
                    
                    // The download resumes unless all three hold: Wi-Fi only, no Wi-Fi, and Wi-Fi
                    // auto-retry enabled. With the defaults (1 and 0) auto-retry is off, so it
                    // resumes even without Wi-Fi.
                    if (!forWifiOnly || wifiAvailable || !wifiAutoRetry) {
                        AppDownloadHelper.resumeDownload(info, true, forWifiOnly);
                        success = true;
                        // The attempt time and count are persisted here, and they feed the
                        // interval and count checks on the next pass.
                        info.setLastFailedResumeTime(now);
                        info.setFailedResumeCount(info.getFailedResumeCount() + 1);
                        info.updateSpData();

                        if (info.isPauseReserveOnWifi() && wifiAvailable) {
                            info.setDownloadFromReserveWifi(true);
                            DownloadRetryListener retryMgr = AppDownloader.getInstance().getRetryListener();
                            if (retryMgr != null) {
                                retryMgr.onRetry(info, 5, retryType);
                            }
                        }
                    } else {
                        // Instead of resuming, the id is queued once and the record is marked
                        // Wi-Fi-only, so the receiver can pick it up later.
                        if (pendingIds == null) {
                            pendingIds = new ArrayList<Integer>();
                        }
                        int id = info.getId();
                        if (!pendingIds.contains(id)) {
                            pendingIds.add(id);
                        }
                        info.setOnlyWifi(true);
                        DownloadDispatcher.getInstance().updateDownloadInfo(info);
                    }
                }

                DownloadLogger.info(StringDecoder.jpegQuality(""),
                        StringDecoder.jpegQuality("") + info.getTitle() + StringDecoder.jpegQuality("") + shouldRetry + StringDecoder.jpegQuality("") + success);
                
                // The callback hears about every -5 record that reaches this point, including ones
                // that were not retried.
                ResumeCallback callback = AppDownloader.getInstance().getResumeCallback();
                if (callback != null) {
                    callback.onResumeResult(info, success);
                }
            }
        } else if (status == -3) {
            // Status -3 continues only if isReadyToResume passes and
            // AppDownloadHelper.isAppInstalled reports false.
            if (!isReadyToResume(info)) {
                return;
            }

            ConfigManager cm = ConfigManager.obtain(info.getId());
            if (AppDownloadHelper.isAppInstalled(context, info)) {
                return;
            }

            int maxRetries = cm.getInt(StringDecoder.jpegQuality(""), 0);
            double maxHours = cm.getDouble(StringDecoder.jpegQuality(""), 72.0d);
            double minIntervalHours = cm.getDouble(StringDecoder.jpegQuality(""), 12.0d);
            long now = System.currentTimeMillis();
            
            // This check uses the same windows as the retry check, but with the uninstall
            // counters. For example, with a maximum of 3 and a count of 3 it yields false.
            boolean shouldNotify = info.getUninstallResumeCount() < maxRetries
                    && (now - info.getLastDownloadTime()) < maxHours * 3600000.0d
                    && (now - info.getLastUninstallResumeTime()) > minIntervalHours * 3600000.0d;

            DownloadLogger.info(StringDecoder.jpegQuality(""),
                    StringDecoder.jpegQuality("") + info.getTitle() + StringDecoder.jpegQuality("") + shouldNotify);

            if (shouldNotify) {
                // An existing cached notification task is reused and updated. Otherwise a new one
                // is created and cached so later passes find it.
                NotificationTask task = DownloadNotificationCache.getInstance().getTask(info.getId());
                if (task == null) {
                    task = new DownloadNotification(context,
                            info.getId(), info.getTitle(),
                            info.getSavePath(), info.getName(), info.getExtra());
                    DownloadNotificationCache.getInstance().addTask(task);
                } else {
                    task.updateInfo(info);
                }
                task.setTotalBytes(info.getTotalBytes());
                // Current bytes are set to the total, so the notification shows the download as
                // complete.
                task.setCurrentBytes(info.getTotalBytes());
                task.refreshStatus(info.getStatus(), null, false, false);
                
                // Recording the time and incrementing the count enforces the minimum interval and
                // the maximum count on later calls.
                info.setLastUninstallResumeTime(now);
                info.setUninstallResumeCount(info.getUninstallResumeCount() + 1);
                info.updateSpData();
            }
        } else if (status == -2) {
            // Status -2 with the reserve flag resumes at once if Wi-Fi is present. Without Wi-Fi
            // it queues the id and still shows the notification. Without the flag it only
            // notifies.
            if (info.isPauseReserveOnWifi()) {
                if (wifiAvailable) {
                    AppDownloadHelper.resumeDownload(info, true, true);
                    info.updateSpData();
                    info.setDownloadFromReserveWifi(true);
                    
                    ResumeCallback callback = AppDownloader.getInstance().getResumeCallback();
                    if (callback != null) {
                        callback.onResumeResult(info, true);
                    }
                    
                    DownloadRetryListener retryMgr = AppDownloader.getInstance().getRetryListener();
                    if (retryMgr != null) {
                        // The retry listener is told about every resume made through the
                        // reserve-on-Wi-Fi path.
                        retryMgr.onRetry(info, 5, retryType);
                    }
                } else {
                    if (pendingIds == null) {
                        pendingIds = new ArrayList<>();
                    }
                    int id = info.getId();
                    if (!pendingIds.contains(id)) {
                        pendingIds.add(id);
                    }
                    DownloadDispatcher.getInstance().updateDownloadInfo(info);
                    showPausedNotification(info, context);
                }
            } else {
                showPausedNotification(info, context);
            }
        }
    }

    /**
     * Unlike the other branches, there is no minimum-interval check here. A notification is shown
     * while the paused count is below the configured maximum (default 0) and the last download is
     * within the configured hours (default 72).
     */
    private void showPausedNotification(DownloadInfo info, Context context) {
        ConfigManager cm = ConfigManager.obtain(info.getId());
        int maxRetries = cm.getInt(StringDecoder.jpegQuality(""), 0);
        double maxHours = cm.getDouble(StringDecoder.jpegQuality(""), 72.0d);
        
        int retryCount = info.getPausedResumeCount();
        boolean shouldNotify = retryCount < maxRetries 
                && (System.currentTimeMillis() - info.getLastDownloadTime()) < maxHours * 3600000.0d;

        if (shouldNotify) {
            NotificationTask task = DownloadNotificationCache.getInstance().getTask(info.getId());
            if (task == null) {
                task = new DownloadNotification(context,
                        info.getId(), info.getTitle(),
                        info.getSavePath(), info.getName(), info.getExtra());
                DownloadNotificationCache.getInstance().addTask(task);
            } else {
                task.updateInfo(info);
            }
            task.setTotalBytes(info.getTotalBytes());
            task.setCurrentBytes(info.getCurBytes());
            task.refreshStatus(info.getStatus(), null, false, false);
            // The count rises only when a notification is actually shown, so the configured
            // maximum caps how many times it appears.
            info.setPausedResumeCount(retryCount + 1);
            info.updateSpData();
        }
    }

    /**
     * A config flag (default false) chooses between a file check with the record's MD5 and the
     * record's own downloaded flag.
     */
    private boolean isReadyToResume(DownloadInfo info) {
        ConfigManager cm = ConfigManager.obtain(info.getId());
        if (cm.getBoolean(StringDecoder.jpegQuality(""), false)) {
            return DownloadUtils.isDownloadedFile(info, false, info.getMd5());
        }
        return info.isDownloaded();
    }
}
