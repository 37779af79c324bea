/*
 * Builds one shared thread pool sized from the CPU count. It has cpu+1 core threads and at most
 * 2*cpu+1 threads, threads above the core count end after 1 second idle, and it queues up to 128
 * tasks. For example, with 4 CPUs the pool has 5 core threads and a maximum of 9.
 * ThreadPoolExecutor adds threads beyond the core count only once the queue is full, and a task
 * arriving when both the queue and the maximum are full is rejected.
 */
package app.wallpaper.setter.task;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public final class AsyncTaskPool{
    public static final AsyncTaskPool INSTANCE = new AsyncTaskPool();
    public static final int PACK_LIST_KEY;
    public static final int LAST_UPDATE_KEY;
    public static final int PACK_LIST_FILE;
    public static final ThreadFactory PACK_LIST_URL = new ThreadFactory() {
        // The counter starts at 1, so threads are named "Customize AsyncTask #1", "#2" and so on.
        // getAndIncrement keeps the numbers distinct even when threads are created concurrently.
        public final AtomicInteger URL_FORMAT = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, Intrinsics.stringPlus("Customize AsyncTask #", Integer.valueOf(URL_FORMAT.getAndIncrement())));
        }
    };
    public static final BlockingQueue<Runnable> CACHE_MAX_AGE_MS = new LinkedBlockingQueue<>(128);
    public static final Executor THREAD_POOL_EXECUTOR;

    static {
        // Static fields initialize in textual order, so the thread factory and the queue already
        // exist when this block builds the executor.
        int cpuCount = Runtime.getRuntime().availableProcessors();
        PACK_LIST_KEY = cpuCount;
        LAST_UPDATE_KEY = cpuCount + 1;
        PACK_LIST_FILE = (2 * cpuCount) + 1;
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(LAST_UPDATE_KEY, PACK_LIST_FILE, 1L, TimeUnit.SECONDS, CACHE_MAX_AGE_MS, PACK_LIST_URL);
    }

}
