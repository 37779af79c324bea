package app.adapter.list.bind.core.strategy;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.core.TaskSettings;
import app.adapter.list.bind.core.ScheduledTask;
import app.adapter.list.bind.core.ScheduleWindow;
import app.adapter.list.bind.core.TaskItem;

import kotlin.Unit;

// The strategies that run a task inside time windows: each entry that the strategy takes adds its
// window, and the task is due while one of them is open.
public abstract class MenuActionListener extends Toaster<Unit> {
    public final List<ScheduleWindow> windows = new ArrayList<>();

    public abstract boolean handle(int index, Handler handler, TaskSettings callback, TaskItem gram, List<String> codes);

    public boolean isEnabled() {
        return true;
    }

    public final ScheduleWindow createSchedule(TaskSettings callback, TaskItem gram) {
        return gram.getStart() == null || gram.getEnd() == null ? null : new ScheduleWindow(callback, gram);
    }

    public final void addWindow(ScheduleWindow window, String start, String end) {
        window.start = start;
        window.end = end;
        windows.add(window);
    }

    @Override
    public Unit process(Handler handler, ScheduledTask bean, int current) {
        if (handler == null || bean == null || bean.getCallback() == null) {
            return null;
        }
        if (!bean.isReady()) {
            notifyNotReady(handler);
            return null;
        }
        TaskSettings callback = bean.getCallback();
        windows.clear();
        List<TaskItem> items = bean.getPrimary();
        for (int i = Math.max(current, 0); items != null && i < items.size(); i++) {
            handle(i, handler, callback, items.get(i), items.get(i).getTags());
        }
        long now = System.currentTimeMillis();
        for (ScheduleWindow window : windows) {
            if (window.isOpen(now) && callback.getLimit() > getThreshold()) {
                deliver(handler, callback);
                break;
            }
        }
        return null;
    }
}
