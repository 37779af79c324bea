package app.adapter.list.bind.ads.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLimitsTest {
    @Test
    public void slotLimitsComeFromTheCloudPropsWithTheirDefaults() {
        BaseCallback limits = BaseCallback.getInstance();
        assertEquals(99, limits.getLimit(3));
        assertEquals(0L, limits.getIntervalMillis(3));
        // the keys are hidden strings, which pass through undecoded here
        limits.values().edit().putInt("3", -1).apply();
        assertEquals(99, limits.getLimit(3));
        assertEquals(1800_000L, limits.getIntervalMillis(3));
        limits.values().edit().putInt("3", 5).apply();
        assertEquals(5, limits.getLimit(3));
        assertEquals(5_000L, limits.getIntervalMillis(3));
    }

    @Test
    public void dayChecksCompareCalendarDays() {
        Calendar a = Calendar.getInstance();
        a.set(2024, Calendar.MARCH, 1, 23, 59);
        Calendar b = (Calendar) a.clone();
        b.add(Calendar.MINUTE, 2);
        assertFalse(WatermarkLayer.isSameDay(a.getTimeInMillis(), b.getTimeInMillis()));
        assertTrue(WatermarkLayer.isSameDay(a.getTimeInMillis(), a.getTimeInMillis() - 60_000L));
        assertEquals(1, WatermarkLayer.INSTANCE(a.getTimeInMillis(), b.getTimeInMillis()));
    }
}
