package com.ss.android.socialbase.downloader.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ss.android.socialbase.downloader.model.DownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    @Test
    public void aTaskQueuedBeforeTheServiceRunsIsHandedOnOnceItStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadConnectionFactory.setAppContext(app);
        AbstractDownloadService delegate = (AbstractDownloadService) DownloadConnectionFactory.getDownloadServiceContract();

        delegate.enqueueTask(new DownloadTask(7));
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals(1, delegate.pendingTasks.size());

        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        for (int i = 0; i < 100 && (!delegate.isServiceReady() || delegate.pendingTasks.size() > 0); i++) {
            Thread.sleep(20);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(delegate.isServiceReady());
        assertEquals(0, delegate.pendingTasks.size());
    }
}
