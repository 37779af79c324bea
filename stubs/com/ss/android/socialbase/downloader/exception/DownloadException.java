package com.ss.android.socialbase.downloader.exception;

// Stand-in for the ByteDance downloader's error of a segment download (its core is not served here).
public class DownloadException extends BaseException {
    public DownloadException(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
