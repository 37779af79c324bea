package com.ss.android.socialbase.downloader.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SqlDownloadCacheServiceTest {
    @Test
    public void theCacheServiceIsStartedAndBoundAndServesABinder() {
        Application app = RuntimeEnvironment.getApplication();
        SqlDownloadCacheService.bindAndStart(app, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });

        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(SqlDownloadCacheService.class.getName(), started.getComponent().getClassName());
        assertNotNull(Robolectric.buildService(SqlDownloadCacheService.class, started).create().get().onBind(started));
    }
}
