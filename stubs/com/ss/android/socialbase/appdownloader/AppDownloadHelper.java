package com.ss.android.socialbase.appdownloader;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

// Stand-in for the ByteDance app downloader's helpers (its core is not served here): sizes as
// text, the notification kind of a download state, the default notification channel, whether a
// downloaded package is installed, dark mode, and resuming a download.
public final class AppDownloadHelper {
    private static final String CHANNEL_ID = "ttdownloader";

    private AppDownloadHelper() {
    }

    public static String formatSize(long bytes) {
        return formatSize(bytes, true);
    }

    public static String formatSize(long bytes, boolean withDecimals) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = Math.max(bytes, 0);
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return withDecimals && unit > 0 ? String.format(Locale.US, "%.1f%s", value, units[unit])
                : String.format(Locale.US, "%d%s", (long) value, units[unit]);
    }

    public static String formatBytes(long bytes) {
        return formatSize(bytes, true);
    }

    // 1 running, 2 paused, 3 ended (done, failed or cancelled), 4 waiting for Wi-Fi; 0 none.
    public static int getNotificationType(int status) {
        if (status == -2) {
            return 2;
        }
        if (status == -1 || status == -3 || status == -4) {
            return 3;
        }
        if (status == -5) {
            return 4;
        }
        return status > 0 ? 1 : 0;
    }

    public static String getDefaultChannelId(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads",
                        NotificationManager.IMPORTANCE_LOW));
            }
        }
        return CHANNEL_ID;
    }

    // The app's own downloads are the ones looked at again.
    public static List<String> getPackageNames() {
        Context context = DownloadConnectionFactory.getAppContext();
        return context == null ? Collections.emptyList() : Collections.singletonList(context.getPackageName());
    }

    public static boolean isAppInstalled(Context context, DownloadInfo info) {
        return isAppInstalled(context, info, false);
    }

    public static boolean isAppInstalled(Context context, DownloadInfo info, boolean checkVersion) {
        if (context == null || info == null || TextUtils.isEmpty(info.getPackageName())) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(info.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    // The host's extra names no button to hide here.
    public static boolean shouldHideActionButton(String extra) {
        return false;
    }

    public static void resumeDownload(DownloadInfo info, boolean showNotification, boolean onlyWifi) {
        info.setOnlyWifi(onlyWifi);
        Downloader.getInstance(DownloadConnectionFactory.getAppContext()).restart(info.getId());
    }
}
