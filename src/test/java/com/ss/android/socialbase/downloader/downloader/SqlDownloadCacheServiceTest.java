package com.ss.android.socialbase.downloader.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SqlDownloadCacheServiceTest {
    @Test
    public void theCacheServiceIsStartedAndBound() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        SqlDownloadCacheService.bindAndStart(app, connection);
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(SqlDownloadCacheService.class.getName(), started.getComponent().getClassName());
        assertTrue(Shadows.shadowOf(app).getBoundServiceConnections().contains(connection));
    }
}
