package com.ss.android.socialbase.downloader.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class DownloadNotificationCacheTest {
    @Test
    public void progressNotificationsWithinASecondAreDroppedAndTheRestReachTheService() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadConnectionFactory.setAppContext(app);
        ShadowApplication shadow = Shadows.shadowOf(app);
        shadow.clearStartedServices();
        Notification notification = new Notification();

        DownloadNotificationCache.getInstance().sendNotification(42, 4, notification);
        DownloadNotificationCache.getInstance().sendNotification(42, 4, notification);
        DownloadNotificationCache.getInstance().sendNotification(42, -3, notification);

        Intent first = shadow.getNextStartedService();
        assertEquals(DownloadNotificationService.class.getName(), first.getComponent().getClassName());
        assertNotNull(shadow.getNextStartedService());
        assertNull(shadow.getNextStartedService());
        // the service asks for the notification service by a hidden name, which reads as "" here: it posts nothing
        Robolectric.buildService(DownloadNotificationService.class, first).create().startCommand(0, 1).destroy();
    }
}
