package com.ss.android.socialbase.downloader.depend;

import java.util.List;

// Stand-in for the ByteDance downloader's call-back for the urls a host hands back for a forbidden url.
public abstract class ForbiddenRetryCallback {
    private volatile boolean completed;

    public void onUrlsReceived(List<String> urls) {
        completed = true;
    }

    public boolean isCompleted() {
        return completed;
    }
}
