/*
 * Builds a DailyRun and, if its task is ready and the settings limit exceeds the threshold,
 * schedules messages on the handler. The steps are one 1003 message, then one 1001 message per
 * usable tag time of each valid secondary item, and finally the settings are delivered. process
 * first clears every pending message on the handler, so each call replaces the earlier schedule
 * instead of adding to it.
 */
package app.adapter.list.bind.core.strategy;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import app.adapter.list.bind.core.DailyRun;
import app.adapter.list.bind.core.TaskSettings;
import app.adapter.list.bind.core.ScheduledTask;
import app.adapter.list.bind.core.TaskItem;

import kotlin.Pair;
import app.adapter.list.bind.common.time.Schedule;

public class TimedStrategy extends Toaster<DailyRun> {

    public final int KEY_TAG = -1;
    @Override
    public int getType() {
        return KEY_TAG;
    }

    @Override
    public DailyRun process(Handler handler, ScheduledTask bean, int current) {
        try {
            ensureInit();
            if (handler == null) return null;
            // Drops all queued callbacks and messages, including earlier 1001 and 1003 ones, so
            // repeated calls do not stack duplicates.
            handler.removeCallbacksAndMessages(null);
            DailyRun result = new DailyRun();
            ScheduledTask renderer = result.getRenderer();
            if (renderer == null) return null;
            if (!renderer.isReady()) {
                notifyNotReady(handler);
                return null;
            }
            TaskSettings callback = renderer.getCallback();
            if (callback == null) return null;
            prepare();
            int runs = getThreshold();
            // A limit equal to the threshold, for example 3 and 3, stops here with nothing
            // scheduled.
            if (!(callback.getLimit() > runs)) return null;
            sendDelayed(handler);
            List<TaskItem> entries = renderer.getSecondary();
            if (entries != null) {
                dispatchAll(handler, callback, entries);
            }
            deliver(handler, callback);
            return result;
        }
        catch (Exception e) {
            // Any exception yields null; messages already sent before the failure stay queued.
            return null;
        }
    }

    public final void sendDelayed(Handler handler) {
        long after = Schedule.computeTime(24, 0, 0);
        Message message = handler.obtainMessage();
        message.what = 1003;
        message.obj = new MediaItem2();
        // The delay is measured from now, so the message fires at the absolute time computeTime
        // returned for hour 24; Android treats a negative delay as due at once.
        long delay = after - System.currentTimeMillis();
        handler.sendMessageDelayed(message, delay);
    }

    public final void dispatchAll(Handler handler, TaskSettings callback, List<TaskItem> entries) {
        // Only pending 1001 messages are removed before reposting, so the 1003 message just sent
        // is kept.
        handler.removeMessages(1001);
        for (TaskItem entry : entries) {
            if (!isValid(callback, entry)) continue;
            sendSchedule(handler, callback, entry);
        }
    }

    public final void sendSchedule(Handler handler, TaskSettings callback, TaskItem entry) {
        List<String> times = entry.getTags();
        if (times == null) return;
        // Each tag posts its own 1001 message, and every one of them carries the same entry.
        for (String hhmm : times) {
            Pair<Integer, Integer> hourMinute = parse(hhmm);
            // -999 and below mark an entry without a usable hour or minute
            if (hourMinute.getFirst() <= -999 || hourMinute.getSecond() <= -999) continue;
            long time = Schedule.computeTime(hourMinute.getFirst(), hourMinute.getSecond(), 0);
            // Times already passed are skipped, not posted late; a tag for 08:30 checked at 09:00
            // sends nothing.
            if (time < System.currentTimeMillis()) continue;
            Message message = handler.obtainMessage();
            message.what = 1001;
            message.obj = new ScheduledJob(callback, entry);
            long delay = time - System.currentTimeMillis();
            handler.sendMessageDelayed(message, delay);
        }
    }

}
