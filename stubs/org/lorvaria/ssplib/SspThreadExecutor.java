package org.lorvaria.ssplib;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Stand-in for the SSP ad library's worker threads (its core is not served here).
public final class SspThreadExecutor {
    public static final Executor SSP_THREAD_POOL_EXECUTOR =
            new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    private SspThreadExecutor() {
    }
}
