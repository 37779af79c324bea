package com.ss.android.socialbase.downloader.network;

import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for the ByteDance downloader's count of the downloads in flight (its core is not served here).
public final class NetworkRequestMonitor {
    private static final NetworkRequestMonitor INSTANCE = new NetworkRequestMonitor();
    private final AtomicInteger running = new AtomicInteger();

    public static NetworkRequestMonitor getInstance() {
        return INSTANCE;
    }

    public void startRequest() {
        running.incrementAndGet();
    }

    public void endRequest() {
        running.decrementAndGet();
    }
}
