package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.model.DownloadTask;

// Stand-in for the ByteDance download engine (its core is not served here): the download
// service hands it the tasks queued for it; no engine runs them here.
public class DownloadHandler {
    public void handleTask(DownloadTask task) {
    }
}
