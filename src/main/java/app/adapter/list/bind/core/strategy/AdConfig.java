/*
 * Handles type 2 by checking that the task, its settings and the handler are present and that the
 * task is ready. It then requires the settings limit to exceed the threshold before it delivers
 * the settings and dispatches all primary and secondary items together.
 */
package app.adapter.list.bind.core.strategy;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.core.TaskSettings;
import app.adapter.list.bind.core.ScheduledTask;
import app.adapter.list.bind.core.TaskItem;

import kotlin.Unit;

public final class AdConfig extends Toaster<Unit> {

    public final int KEY_TAG = 2;
    @Override
    public int getType() {
        return KEY_TAG;
    }

    @Override
    public Unit process(Handler handler, ScheduledTask bean, int current) {
        if (handler == null) return null;
        if (bean == null) return null;
        TaskSettings callback = bean.getCallback();
        if (callback == null) return null;
        // If the task is not ready, the handler is notified and nothing is delivered or
        // dispatched.
        if (!bean.isReady()) {
            notifyNotReady(handler);
            return null;
        }
        int meaning = getThreshold();
        // A limit equal to the threshold also stops here, so with a threshold of 3 the limit must
        // be at least 4.
        if (!(callback.getLimit() > meaning)) return null;
        deliver(handler, callback);
        // Primary items come first, then secondary ones; a null list adds nothing, so dispatch may
        // receive an empty list.
        List<TaskItem> list = new ArrayList<>();
        List<TaskItem> grams = bean.getPrimary();
        if (grams != null) list.addAll(grams);
        grams = bean.getSecondary();
        if (grams != null) list.addAll(grams);
        dispatch(current, handler, callback, list);
        return null;
    }
}
