package com.ss.android.socialbase.downloader.exception;

// Stand-in for the ByteDance downloader's answer to a retry check (its core is not served here).
public enum RetryCheckStatus {
    CONTINUE, STOP
}
