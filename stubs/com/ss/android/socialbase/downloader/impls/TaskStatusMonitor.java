package com.ss.android.socialbase.downloader.impls;

// Stand-in for the ByteDance downloader's count of finished downloads (its core is not served here).
public final class TaskStatusMonitor {
    private static final TaskStatusMonitor INSTANCE = new TaskStatusMonitor();
    private int completedTasks;

    public static TaskStatusMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void onTaskCompleted() {
        completedTasks++;
    }
}
