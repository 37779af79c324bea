package org.lorvaria.ssplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SspFileDownloadReceiverTest {
    @Test
    public void aFinishedDownloadIsMarkedAndItsCallbackToldWhenItsBroadcastComesIn() {
        Application app = RuntimeEnvironment.getApplication();
        StringBuilder told = new StringBuilder();
        SspFileDownloadReceiver.INSTANCE.addDownloadCallback(app, 7L, () -> { }, done -> {
            told.append(done);
            return Unit.INSTANCE;
        });
        assertTrue(SspFileDownloadReceiver.mRegistered);
        assertEquals(Integer.valueOf(-1), SspFileDownloadReceiver.downloadState.get(7L));

        SspFileDownloadReceiver.INSTANCE.sendCompleteBroadcast(app, 7L);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.valueOf(1), SspFileDownloadReceiver.downloadState.get(7L));
        assertEquals("true", told.toString());
        assertFalse(SspFileDownloadReceiver.mCallbackMap.containsKey(7L));
    }
}
