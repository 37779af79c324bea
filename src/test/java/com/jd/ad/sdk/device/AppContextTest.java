package com.jd.ad.sdk.device;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {
    @Test
    public void theApplicationStartHandsTheJdSdkItsApplication() {
        assertSame(RuntimeEnvironment.getApplication(), AppContext.getApplication());
    }
}
