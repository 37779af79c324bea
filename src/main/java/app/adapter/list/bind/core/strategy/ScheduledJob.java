package app.adapter.list.bind.core.strategy;

import app.adapter.list.bind.core.TaskSettings;
import app.adapter.list.bind.core.TaskItem;

// The message (1001) that runs one entry of a task.
public final class ScheduledJob {
    public final TaskSettings callback;
    public final TaskItem item;

    public ScheduledJob(TaskSettings callback, TaskItem item) {
        this.callback = callback;
        this.item = item;
    }
}
