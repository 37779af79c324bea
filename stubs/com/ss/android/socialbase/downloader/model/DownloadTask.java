package com.ss.android.socialbase.downloader.model;

// Stand-in for the ByteDance downloader's task (its core is not served here): a download by id.
public class DownloadTask {
    private final int downloadId;

    public DownloadTask(int downloadId) {
        this.downloadId = downloadId;
    }

    public int getDownloadId() {
        return downloadId;
    }
}
