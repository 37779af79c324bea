package com.jd.ad.sdk.database;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationInfoTest {
    @Test
    public void aLocationMadeWithoutDataIsEmpty() throws Exception {
        assertEquals("{}", new LocationInfo().toJsonString());
    }
}
