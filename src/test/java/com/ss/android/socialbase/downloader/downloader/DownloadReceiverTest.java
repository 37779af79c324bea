package com.ss.android.socialbase.downloader.downloader;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DownloadReceiverTest {
    @Test
    public void aConnectivityChangeReachesTheReceiverWhichStartsNothingForAnActionItDoesNotName() {
        Application app = RuntimeEnvironment.getApplication();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        boolean declared = false;
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(change, 0)) {
            declared |= DownloadReceiver.class.getName().equals(info.activityInfo.name);
        }
        assertTrue(declared);

        Shadows.shadowOf(app).clearStartedServices();
        new DownloadReceiver().onReceive(app, change);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(Shadows.shadowOf(app).getNextStartedService());
    }
}
