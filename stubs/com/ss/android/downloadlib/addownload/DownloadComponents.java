package com.ss.android.downloadlib.addownload;

import android.content.Context;

import com.ss.android.download.api.config.EventMonitor;
import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.setting.ConfigManager;

// Stand-in for the ByteDance ad downloader's set-up hub (its core is not served here): the app
// context and the settings come from the downloader's hub; the host's event monitor is not
// served here, so its events are dropped.
public final class DownloadComponents {
    private static final EventMonitor EVENT_MONITOR = (event, level, params) -> {
    };

    private DownloadComponents() {
    }

    public static Context getContext() {
        return DownloadConnectionFactory.getAppContext();
    }

    public static ConfigManager getSettings() {
        return ConfigManager.getGlobal();
    }

    public static EventMonitor getConfig() {
        return EVENT_MONITOR;
    }
}
