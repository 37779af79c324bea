package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

// Stand-in for the ByteDance downloader's host listener for resumed downloads.
public interface DownloadRetryListener {
    void onRetry(DownloadInfo info, int reason, int retryType);
}
