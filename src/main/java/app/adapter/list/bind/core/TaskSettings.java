package app.adapter.list.bind.core;

// A scheduled task's settings: how many times a day it may run.
public final class TaskSettings {
    public final int limit;

    public TaskSettings(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }
}
