package com.ss.android.socialbase.downloader.exception;

// Stand-in for the ByteDance downloader's error for an HTTP status it can't use (its core is not served here).
public class DownloadHttpException extends BaseException {
    private final int httpStatusCode;

    public DownloadHttpException(int errorCode, int httpStatusCode, String errorMessage) {
        super(errorCode, errorMessage);
        this.httpStatusCode = httpStatusCode;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}
