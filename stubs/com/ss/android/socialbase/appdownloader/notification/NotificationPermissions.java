package com.ss.android.socialbase.appdownloader.notification;

import androidx.core.app.NotificationManagerCompat;

import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;

// Stand-in for the ByteDance app downloader's notification check (its core is not served here).
public final class NotificationPermissions {
    private NotificationPermissions() {
    }

    public static boolean isNotificationEnabled() {
        return DownloadConnectionFactory.getAppContext() != null
                && NotificationManagerCompat.from(DownloadConnectionFactory.getAppContext()).areNotificationsEnabled();
    }
}
