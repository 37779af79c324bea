package com.ss.android.socialbase.downloader.thread;

import android.os.Handler;
import android.os.HandlerThread;

// Stand-in for the ByteDance downloader's worker thread (its core is not served here): a thread
// with its own message loop that runs posted work in turn.
public class DownloadHandler extends HandlerThread {
    private Handler handler;

    public DownloadHandler(String name) {
        super(name);
    }

    private synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        return handler;
    }

    public boolean post(Runnable runnable) {
        return handler().post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler().postDelayed(runnable, delayMillis);
    }
}
