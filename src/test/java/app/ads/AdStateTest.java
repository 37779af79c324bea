package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AdStateTest {
    @Test
    public void adsAreOnUntilTheStateIsResetAndTheOnceCallbackRunsOnce() {
        assertTrue(AdStateManager.INSTANCE.tryEnable());
        AdStateManager.INSTANCE.reset();
        assertFalse(AdStateManager.INSTANCE.tryEnable());

        int[] runs = {0};
        AdPageEvents.Callback2 event = new AdPageEvents.Callback2() { };
        OnceRunner.INSTANCE.runOnce(event, e -> { runs[0]++; return Unit.INSTANCE; });
        OnceRunner.INSTANCE.runOnce(event, e -> { runs[0]++; return Unit.INSTANCE; });
        assertEquals(1, runs[0]);
    }
}
