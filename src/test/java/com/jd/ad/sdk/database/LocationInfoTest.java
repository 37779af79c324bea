package com.jd.ad.sdk.database;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationInfoTest {
    @Test
    public void aLocationMadeWithoutDataIsEmpty() throws Exception {
        assertEquals("{}", new LocationInfo().toJsonString());
    }

    @Test
    public void aLocationWithoutCoordinatesGoesThroughAParcel() throws Exception {
        Parcel parcel = Parcel.obtain();
        new LocationInfo().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("{}", LocationInfo.CREATOR.createFromParcel(parcel).toJsonString());
    }
}
