package app.adapter.list.bind.core.strategy;

import app.adapter.list.bind.core.Callback2;
import app.adapter.list.bind.core.TaskItem;

// The message (1001) that runs one entry of a task.
public final class ScheduledJob {
    public final Callback2 callback;
    public final TaskItem item;

    public ScheduledJob(Callback2 callback, TaskItem item) {
        this.callback = callback;
        this.item = item;
    }
}
