package com.ss.android.socialbase.downloader.exception;

// Stand-in for the ByteDance downloader's error for a response of the wrong length (its core is not served here).
public class ContentLengthException extends BaseException {
    public ContentLengthException(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
