/*
 * Wraps one single-thread scheduled pool created on class load, so every submitted task runs on
 * the same thread one at a time, ordered by due time. Rejections go to the discard-oldest logging
 * policy. schedule and scheduleDelayed make the identical call.
 */
package com.jd.ad.sdk.executor;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.adapter.list.bind.StringDecoder;

/***
 * 单线程任务执行器
 */
public final class SingleThreadDelayExecutor {
    public static final ScheduledThreadPoolExecutor executor;

    static {
        executor = new ScheduledThreadPoolExecutor(1);
        executor.setKeepAliveTime(30, TimeUnit.SECONDS);
        // Rejection reaches this policy only after shutdown, since the queue is unbounded; in that
        // state the policy retries nothing and just logs.
        executor.setRejectedExecutionHandler(new LoggingDiscardOldestPolicy(StringDecoder.decode("")));
    }

    public static ScheduledFuture<?> scheduleWithFixedDelay(Runnable command,
                                                            long initialDelay,
                                                            long delay,
                                                            TimeUnit unit) {
        // Fixed-delay runs share the single thread, so a long run also holds back every other
        // queued task.
        return executor.scheduleWithFixedDelay(command, initialDelay, delay, unit);

    }

    public static ScheduledFuture<?> schedule(Runnable command,
                                              long delay,
                                              TimeUnit unit) {
        return executor.schedule(command, delay, unit);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void remove(Runnable reqTaskRunnable) {
        executor.remove(reqTaskRunnable);
    }

    public static ScheduledFuture<?> scheduleDelayed(Runnable command, long delay, TimeUnit unit) {
        return executor.schedule(command, delay, unit);
    }
}
