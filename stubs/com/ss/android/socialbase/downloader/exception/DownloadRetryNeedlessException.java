package com.ss.android.socialbase.downloader.exception;

// Stand-in for the ByteDance downloader's error that no retry can mend (its core is not served here).
public class DownloadRetryNeedlessException extends BaseException {
    public DownloadRetryNeedlessException(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
