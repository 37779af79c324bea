package com.jd.ad.sdk.device;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jd.ad.sdk.JadYunSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {
    @Test
    public void theApplicationStartHandsTheJdSdkItsApplicationAndNetworkWatch() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, AppContext.getApplication());
        boolean watching = false;
        for (ShadowApplication.Wrapper wrapper : Shadows.shadowOf(app).getRegisteredReceivers()) {
            watching |= wrapper.getBroadcastReceiver() == JadYunSdk.mNetworkChangeReceiver;
        }
        assertTrue(watching);
    }
}
