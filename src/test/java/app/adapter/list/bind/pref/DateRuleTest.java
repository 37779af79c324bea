package app.adapter.list.bind.pref;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapter.list.bind.pref.RendererBean.RendererBean;

@RunWith(RobolectricTestRunner.class)
public class DateRuleTest {
    @Test
    public void onlyATimeMoreThanFiftyYearsAheadIsFlagged() {
        long year = 365L * 24 * 3600 * 1000;
        long now = System.currentTimeMillis();
        assertFalse(RendererBean.INSTANCE.isOlderThan50Years(now));
        assertFalse(RendererBean.INSTANCE.isOlderThan50Years(now - 80 * year));
        assertTrue(RendererBean.INSTANCE.isOlderThan50Years(now + 52 * year));
    }

    @Test
    public void theOneTimeFlagHoldsOnceMarked() {
        app.adapter.list.bind.pref.RendererBean.Callback2.Prefs prefs = app.adapter.list.bind.pref.RendererBean.Callback2.INSTANCE;
        assertFalse(prefs.isShown(null));
        assertFalse(prefs.isShown(RuntimeEnvironment.getApplication()));
        prefs.markDone(RuntimeEnvironment.getApplication());
        assertTrue(prefs.isShown(RuntimeEnvironment.getApplication()));
    }
}
