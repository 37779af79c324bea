package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.ss.android.socialbase.appdownloader.callback.ResumeCallback;
import com.ss.android.socialbase.downloader.downloader.DownloadRetryListener;

// Stand-in for the ByteDance app downloader's host settings (its core is not served here): the
// notification channel, builder and the listeners a host may give. No host gives any here, so
// the downloader's defaults apply.
public final class AppDownloader {
    public interface NotificationBuilderFactory {
        NotificationCompat.Builder createBuilder(Context context, String channelId);
    }

    private static final AppDownloader INSTANCE = new AppDownloader();

    public static AppDownloader getInstance() {
        return INSTANCE;
    }

    public String getNotificationChannelId() {
        return null;
    }

    public NotificationBuilderFactory getNotificationBuilderFactory() {
        return null;
    }

    public ResumeCallback getResumeCallback() {
        return null;
    }

    public DownloadRetryListener getRetryListener() {
        return null;
    }
}
