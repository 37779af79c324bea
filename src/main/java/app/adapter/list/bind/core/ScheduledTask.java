package app.adapter.list.bind.core;

import java.util.List;

// A scheduled task as configured: its settings and its entries (primary first); it is ready once
// its settings are there. The task in force is held in current.
public final class ScheduledTask {
    public static ScheduledTask current;

    public final TaskSettings callback;
    public final List<TaskItem> primary;
    public final List<TaskItem> secondary;

    public ScheduledTask(TaskSettings callback, List<TaskItem> primary, List<TaskItem> secondary) {
        this.callback = callback;
        this.primary = primary;
        this.secondary = secondary;
    }

    public TaskSettings getCallback() {
        return callback;
    }

    public boolean isReady() {
        return callback != null;
    }

    public List<TaskItem> getPrimary() {
        return primary;
    }

    public List<TaskItem> getSecondary() {
        return secondary;
    }
}
