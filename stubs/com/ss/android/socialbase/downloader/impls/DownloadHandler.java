package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.model.DownloadTask;

// Stand-in for the ByteDance downloader's download handler (its core is not served here): the download service
// hands it the tasks queued for it, and it gives them to the engine.
public class DownloadHandler {
    public void handleTask(DownloadTask task) {
        DownloadConnectionFactory.getDownloadEngine().download(task);
    }

    public boolean isAvailable() {
        return true;
    }
}
