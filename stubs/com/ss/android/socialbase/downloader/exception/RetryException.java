package com.ss.android.socialbase.downloader.exception;

// Stand-in for the ByteDance downloader's signal to start a download over (its core is not served here).
public class RetryException extends Exception {
    public RetryException(String retryMessage) {
        super(retryMessage);
    }

    public String getRetryMessage() {
        return getMessage();
    }
}
