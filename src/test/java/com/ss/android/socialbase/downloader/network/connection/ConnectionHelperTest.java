package com.ss.android.socialbase.downloader.network.connection;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ConnectionHelperTest {
    @Test
    public void aUrlThatCannotBeReachedStillAnswersWithNoHeaders() throws Exception {
        CountDownLatch answered = new CountDownLatch(1);
        Map<?, ?>[] got = {new java.util.HashMap<>()};
        ConnectionHelper.fetchHeaders("http://localhost:1/file.apk", headers -> {
            got[0] = headers;
            answered.countDown();
        });
        assertTrue(answered.await(20, TimeUnit.SECONDS));
        assertNull(got[0]);
    }
}
