package org.lorvaria.ssplib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import app.AppContextHolder;

// Stand-in for the SSP ad library's download notifications (its core is not served here):
// a download shows a notification under its download id, until it is dismissed.
public final class NotificationHelper {
    public static final NotificationHelper INSTANCE = new NotificationHelper();
    private static final String CHANNEL = "ssp_download";

    private NotificationHelper() {
    }

    private static NotificationManager manager() {
        return (NotificationManager) AppContextHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static void startDownload(long downloadId, String title, Bitmap icon) {
        Context context = AppContextHolder.getContext();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager().createNotificationChannel(new NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(title).setLargeIcon(icon).setOngoing(true);
        manager().notify((int) downloadId, builder.build());
    }

    public final void dismissNotification(long downloadId) {
        manager().cancel((int) downloadId);
    }
}
