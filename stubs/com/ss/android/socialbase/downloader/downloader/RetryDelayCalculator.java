package com.ss.android.socialbase.downloader.downloader;

// Stand-in for the ByteDance downloader's wait before a retry, in milliseconds.
public interface RetryDelayCalculator {
    long calculateDelay(int retryTime, int totalRetryCount);
}
