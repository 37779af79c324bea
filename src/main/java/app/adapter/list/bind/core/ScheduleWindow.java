package app.adapter.list.bind.core;

import app.adapter.list.bind.common.time.Schedule;

// A time window of the day ("HH:mm" start and end) in which an entry of a task may run.
public final class ScheduleWindow {
    public final TaskSettings callback;
    public final TaskItem item;
    public String start;
    public String end;

    public ScheduleWindow(TaskSettings callback, TaskItem item) {
        this.callback = callback;
        this.item = item;
    }

    public boolean isOpen(long now) {
        long from = Schedule.timeOf(start);
        long to = Schedule.timeOf(end);
        return from >= 0 && to >= 0 && from <= now && now < to;
    }
}
