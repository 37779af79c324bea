/*
 * Schedules three kinds of delayed checks for an ad download, keyed by its download id, and
 * re-shows the download notification when a check passes. Each public entry point picks a delay in
 * seconds, either a fixed 5 or a per-download config value with 5 as fallback, and hands it to a
 * scheduler. The scheduler first checks a config switch, then caches the icon URL, then queues a
 * Runnable on TaskExecutor. When the Runnable fires it reads the live DownloadInfo and builds an
 * extJson tagged 1, 2 or 3. It then either writes a skip code or calls showNotification, and
 * finally records extJson through AdEventCache. The class keeps no state beyond its singleton
 * instance.
 */
package com.ss.android.downloadlib.notification;

import androidx.annotation.NonNull;

import com.ss.android.downloadlib.TaskExecutor;
import com.ss.android.downloadlib.addownload.DownloadComponents;
import com.ss.android.downloadlib.cache.AdEventCache;
import com.ss.android.downloadlib.util.DownloadInfoHelper;
import com.ss.android.downloadlib.util.JsonUtils;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;
import com.ss.android.downloadad.api.model.DownloadAdModel;
import com.ss.android.socialbase.appdownloader.notification.IconCache;
import com.ss.android.socialbase.appdownloader.notification.DownloadNotification;
import com.ss.android.socialbase.appdownloader.notification.NotificationPermissions;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationCache;

// 广告下载任务调度器。
public class AdDownloadScheduler {

    /**
     * Holds the single instance, created when this holder class is first loaded.
     */
    public static class SingletonHolder {
        public static AdDownloadScheduler instance = new AdDownloadScheduler();
        public static AdDownloadScheduler getInstance() { return instance; }
    }
    public static AdDownloadScheduler getInstance() { return SingletonHolder.getInstance(); }
    private AdDownloadScheduler() {}

    public void scheduleWifiPromptDefault(DownloadAdModel ad) {
        if (ad == null) {
            return;
        }
        // A null ad returns above; otherwise the delay is read from the download's config, with 5
        // passed as the fallback.
        scheduleWifiPromptAfter(ad, ConfigManager.obtain(ad.getId()).optInt(StringDecoder.jpegQuality(""), 5));
    }

    /**
     * Fixed 5 second delay, bypassing the configured value.
     */
    public void scheduleInstalledPromptNow(@NonNull DownloadAdModel ad) {
        scheduleInstalledPromptAfter(ad, 5);
    }

    public void scheduleInstalledPromptDefault(@NonNull DownloadAdModel ad) {
        scheduleInstalledPromptAfter(ad, ConfigManager.obtain(ad.getId()).optInt(StringDecoder.jpegQuality(""), 5));
    }

    public void scheduleStatusCheckNow(@NonNull DownloadAdModel ad) {
        scheduleStatusCheckAfter(ad, 5);
    }

    public void scheduleStatusCheckDefault(@NonNull DownloadAdModel ad) {
        scheduleStatusCheckAfter(ad, ConfigManager.obtain(ad.getId()).optInt(StringDecoder.jpegQuality(""), 5));
    }

    private void scheduleWifiPromptAfter(@NonNull final DownloadAdModel ad, long delaySeconds) {
        final int downloadId = ad.getId();
        // Nothing happens unless this config value equals 1: no icon is cached, no task is queued
        // and no event is recorded.
        if (ConfigManager.obtain(downloadId).optInt(StringDecoder.jpegQuality("")) != 1) {
            return;
        }
        // Fills the icon cache now, before the delay, rather than inside the task.
        cacheIconUrl(downloadId);
        // delaySeconds is turned into milliseconds here, so the default of 5 becomes 5000.
        TaskExecutor.getInstance().schedule(new Runnable() {
            @Override
            public void run() {
                // Reads the download state when the task fires, not when it was scheduled, so
                // changes made during the delay count.
                DownloadInfo info = Downloader.getInstance(DownloadComponents.getContext()).getDownloadInfo(downloadId);
                JSONObject extJson = new JSONObject();
                // Tag value 1 marks events from this scheduler; the other two schedulers write 2
                // and 3 under the same key.
                JsonUtils.putValue(extJson, StringDecoder.jpegQuality(""), 1);
                DownloadInfoHelper.appendDownloadInfo(info, extJson);
                // Skips with code 1001 when the download is gone, when its real status is anything
                // but -2, or when isPauseReserveOnWifi is set; otherwise it tries to show the
                // notification.
                if (info == null || -2 != info.getRealStatus() || info.isPauseReserveOnWifi()) {
                    JsonUtils.putValue(extJson, StringDecoder.jpegQuality(""), 1001);
                } else {
                    showNotification(downloadId, ad, extJson);
                }
                // Recorded on both branches, so each fired task yields one event here, plus one
                // more from showNotification when the show succeeds.
                AdEventCache.getInstance().record(StringDecoder.jpegQuality(""), extJson, ad);
            }
        }, delaySeconds * 1000L);
    }

    private void scheduleInstalledPromptAfter(@NonNull final DownloadAdModel ad, long delaySeconds) {
        final int downloadId = ad.getId();
        if (ConfigManager.obtain(downloadId).optInt(StringDecoder.jpegQuality("")) != 1) {
            return;
        }
        cacheIconUrl(downloadId);
        TaskExecutor.getInstance().schedule(new Runnable() {
            @Override
            public void run() {
                DownloadInfo info = Downloader.getInstance(DownloadComponents.getContext()).getDownloadInfo(downloadId);
                JSONObject extJson = new JSONObject();
                JsonUtils.putValue(extJson, StringDecoder.jpegQuality(""), 2);
                DownloadInfoHelper.appendDownloadInfo(info, extJson);
                // The skip decision here uses JsonUtils.isBlocked on the ad instead of the
                // download status, writing code 1002.
                if (JsonUtils.isBlocked(ad)) {
                    JsonUtils.putValue(extJson, StringDecoder.jpegQuality(""), 1002);
                } else {
                    showNotification(downloadId, ad, extJson);
                }
                AdEventCache.getInstance().record(StringDecoder.jpegQuality(""), extJson, ad);
            }
        }, delaySeconds * 1000L);
    }

    public void scheduleWifiPromptNow(DownloadAdModel ad) {
        scheduleWifiPromptAfter(ad, 5);
    }

    /**
     * Takes an explicit delay; scheduleStatusCheckNow passes 5 and scheduleStatusCheckDefault
     * passes the configured value.
     */
    public void scheduleStatusCheckAfter(@NonNull final DownloadAdModel ad, long delaySeconds) {
        final int downloadId = ad.getId();
        if (ConfigManager.obtain(downloadId).optInt(StringDecoder.jpegQuality("")) != 1) {
            return;
        }
        cacheIconUrl(downloadId);
        TaskExecutor.getInstance().schedule(new Runnable() {
            @Override
            public void run() {
                DownloadInfo info = Downloader.getInstance(DownloadComponents.getContext()).getDownloadInfo(downloadId);
                JSONObject extJson = new JSONObject();
                JsonUtils.putValue(extJson, StringDecoder.jpegQuality(""), 3);
                DownloadInfoHelper.appendDownloadInfo(info, extJson);
                // Depends only on the ad model's status, not on the DownloadInfo read above; an
                // invalid status writes 1003.
                if (JsonUtils.isStatusInvalid(ad.getStatus())) {
                    JsonUtils.putValue(extJson, StringDecoder.jpegQuality(""), 1003);
                } else {
                    showNotification(downloadId, ad, extJson);
                }
                AdEventCache.getInstance().record(StringDecoder.jpegQuality(""), extJson, ad);
            }
        }, delaySeconds * 1000L);
    }

    // 重新构建并展示下载通知；无法展示时把原因码写入 extJson
    private void showNotification(int downloadId, DownloadAdModel ad, JSONObject extJson) {
        // Checked first; when notifications are disabled it writes 1004 and records nothing
        // itself, though the caller still records.
        if (!NotificationPermissions.isNotificationEnabled()) {
            JsonUtils.putValue(extJson, StringDecoder.jpegQuality(""), 1004);
            return;
        }
        // Looks the download up again; a null result writes 1005 and returns before any
        // notification is touched.
        DownloadInfo info = Downloader.getInstance(DownloadComponents.getContext()).getDownloadInfo(downloadId);
        if (info == null) {
            JsonUtils.putValue(extJson, StringDecoder.jpegQuality(""), 1005);
            return;
        }
        // Removes and cancels any existing notification for this id, so the new one replaces it in
        // the cache.
        if (DownloadNotificationCache.getInstance().getTask(downloadId) != null) {
            DownloadNotificationCache.getInstance().removeAndCancel(downloadId);
        }
        DownloadNotification notification = new DownloadNotification(DownloadComponents.getContext(), downloadId, info.getTitle(), info.getSavePath(), info.getName(), info.getExtra());
        notification.setCurBytes(info.getCurBytes());
        notification.setTotalBytes(info.getTotalBytes());
        // Brings the new notification to the current download status before it is registered and
        // shown.
        notification.updateStatus(info.getStatus(), null, false, false);
        DownloadNotificationCache.getInstance().addTask(notification);
        notification.show(null, false);
        // Reached only after a successful show, and writes to the same extJson that the caller
        // records again.
        AdEventCache.getInstance().record(StringDecoder.jpegQuality(""), extJson, ad);
    }

    // 缓存通知栏图标地址
    public void cacheIconUrl(int downloadId) {
        // Fills the cache only when this id has no entry; a missing DownloadInfo leaves the cache
        // unchanged, so a later call can try again.
        if (IconCache.getInstance().get(downloadId) == null) {
            DownloadInfo info = Downloader.getInstance(DownloadComponents.getContext()).getDownloadInfo(downloadId);
            if (info != null) {
                IconCache.getInstance().put(downloadId, info.getIconUrl());
            }
        }
    }
}
