package org.lorvaria.ssplib;

import android.app.NotificationManager;
import android.content.Context;

import app.AppContextHolder;

// Stand-in for the SSP ad library's download notifications (its core is not served here):
// the notification of a download is the one posted under the download's id.
public final class NotificationHelper {
    public static final NotificationHelper INSTANCE = new NotificationHelper();

    private NotificationHelper() {
    }

    public final void dismissNotification(long downloadId) {
        NotificationManager manager = (NotificationManager) AppContextHolder.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel((int) downloadId);
        }
    }
}
