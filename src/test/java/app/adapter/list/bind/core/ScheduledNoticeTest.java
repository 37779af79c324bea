package app.adapter.list.bind.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.ads.AdContent;
import app.adapter.list.bind.ads.Keys;
import app.adapter.list.bind.ads.Layer;
import app.adapter.list.bind.ads.extra.Toaster;
import app.adapter.list.bind.core.strategy.AdConfig;
import app.adapter.list.bind.core.strategy.TimedStrategy;
import app.adapter.list.bind.core.strategy.ScheduledJob;

@RunWith(RobolectricTestRunner.class)
public class ScheduledNoticeTest {

    @Test
    public void noticesTakeTheConfiguredContentsInTurn() {
        Toaster<Object> notices = new Toaster<Object>() { };
        AdContent first = new AdContent("a", "1");
        AdContent second = new AdContent("b", "2");
        Keys keys = new Keys(List.of(first, second), null, 1, 0);
        Layer layer = new Layer(0, null, null, null, null, null, null, null);
        assertSame(first, notices.showFirst(keys, layer));
        assertSame(second, notices.showFirst(keys, layer));
        assertSame(first, notices.showFirst(keys, layer));
        assertNull(notices.showFirst(new Keys(null, null, 1, 0), layer));
        assertEquals(-999, notices.parInt("x"));
    }

    @Test
    public void aTaskRunsItsEntriesUntilItsDailyLimit() {
        List<Integer> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), message -> {
            messages.add(message.what);
            if (message.what == 1001) {
                assertEquals(List.of(2), ((ScheduledJob) message.obj).item.getCodes());
            }
            return true;
        });
        TaskItem mine = new TaskItem(null, List.of(2), null, null);
        TaskItem other = new TaskItem(null, List.of(3), null, null);
        ScheduledTask task = new ScheduledTask(new TaskSettings(1), List.of(mine), List.of(other));
        AdConfig strategy = new AdConfig();
        strategy.process(handler, task, 0);
        strategy.process(handler, task, 0);
        strategy.process(handler, new ScheduledTask(null, null, null), 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1002, 1001), messages);
    }

    @Test
    public void theTimedTaskKeepsItsNextDayPlanWhenItHasEntries() {
        Handler handler = new Handler(Looper.getMainLooper(), message -> true);
        ScheduledTask.current = new ScheduledTask(new TaskSettings(1), null, List.of());
        try {
            new TimedStrategy().process(handler, null, 0);
            assertTrue(handler.hasMessages(1003));
        } finally {
            ScheduledTask.current = null;
        }
    }
}
