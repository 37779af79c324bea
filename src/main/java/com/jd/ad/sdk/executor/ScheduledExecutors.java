/*
 * Holds one shared two-thread scheduled pool, built once when the class loads, and exposes static
 * pass-through methods for immediate, delayed and fixed-delay work and for removing queued tasks.
 * All callers share the same pool and queue. Because the queue is unbounded, rejection happens
 * only after shutdown, and then the task is only logged, not run.
 */
package com.jd.ad.sdk.executor;

import com.jd.ad.sdk.device.Logger;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.adapter.list.bind.StringDecoder;

public class ScheduledExecutors {
    public static final ScheduledThreadPoolExecutor executor;
    static {
        executor = new ScheduledThreadPoolExecutor(2);
        // Keep-alive only affects threads above the core count of two; core threads stay alive
        // unless core timeout is enabled.
        executor.setKeepAliveTime(30, TimeUnit.SECONDS);
        executor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                Logger.debug(StringDecoder.decode(""));
            }
        });
    }

    public static ScheduledFuture<?> scheduleWithFixedDelay(Runnable command,
                                                            long initialDelay,
                                                            long delay,
                                                            TimeUnit unit) {
        // The next run starts the given delay after the previous run ends; an exception thrown by
        // the command stops all later runs.
        return executor.scheduleWithFixedDelay(command, initialDelay, delay, unit);

    }

    /**
     * The boolean result of the removal is discarded, so callers cannot tell whether anything was
     * dropped.
     */
    public static void remove(Runnable reqTaskRunnable) {
        executor.remove(reqTaskRunnable);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static ScheduledFuture<?> schedule(Runnable runnable,
                                              long delay,
                                              TimeUnit unit) {
        return executor.schedule(runnable, delay, unit);
    }
}
