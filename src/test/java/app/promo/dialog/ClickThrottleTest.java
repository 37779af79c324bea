package app.promo.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ClickThrottleTest {
    @Test
    public void aClickIsAllowedFirstThenOnlyAfterTheInterval() {
        Context context = RuntimeEnvironment.getApplication();
        ClickThrottle throttle = ClickThrottle.INSTANCE;
        ClickThrottle.preferences = null; // it keeps the preferences of the first test's application that used it
        assertTrue(throttle.canClick(context));
        throttle.reportEvent(context);
        assertFalse(throttle.canClick(context));
        ShadowSystemClock.advanceBy(Duration.ofMillis(15001));
        assertTrue(throttle.canClick(context));

        // the remote setting changes the interval
        context.getSharedPreferences("remote_config", 0).edit().putLong("", 60000L).commit();
        throttle.reportEvent(context);
        ShadowSystemClock.advanceBy(Duration.ofMillis(15001));
        assertFalse(throttle.canClick(context));
    }
}
