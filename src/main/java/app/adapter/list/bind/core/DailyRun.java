package app.adapter.list.bind.core;

// The daily run of the scheduled task in force.
public final class DailyRun {
    public final ScheduledTask renderer = ScheduledTask.current;

    public ScheduledTask getRenderer() {
        return renderer;
    }
}
