package com.ss.android.socialbase.downloader.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

// Stand-in for the ByteDance downloader's delayed checks (its core is not served here): a task
// runs after its delay and says when to run again (a negative wait ends it).
public class DelayedTaskRunner {
    public interface Task {
        long run();
    }

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public void schedule(final Task task, long delayMillis) {
        if (executor.isShutdown()) {
            return;
        }
        executor.schedule(() -> {
            long next = task.run();
            if (next >= 0) {
                schedule(task, next);
            }
        }, Math.max(delayMillis, 0), TimeUnit.MILLISECONDS);
    }

    public void shutdown() {
        executor.shutdownNow();
    }
}
