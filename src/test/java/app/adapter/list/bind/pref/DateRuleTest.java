package app.adapter.list.bind.pref;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.adapter.list.bind.pref.RendererBean.RendererBean;

public class DateRuleTest {
    @Test
    public void onlyATimeMoreThanFiftyYearsAheadIsFlagged() {
        long year = 365L * 24 * 3600 * 1000;
        long now = System.currentTimeMillis();
        assertFalse(RendererBean.INSTANCE.isOlderThan50Years(now));
        assertFalse(RendererBean.INSTANCE.isOlderThan50Years(now - 80 * year));
        assertTrue(RendererBean.INSTANCE.isOlderThan50Years(now + 52 * year));
    }
}
