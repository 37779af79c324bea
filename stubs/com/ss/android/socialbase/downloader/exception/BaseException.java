package com.ss.android.socialbase.downloader.exception;

// Stand-in for the ByteDance downloader's error (its core is not served here): a code and a message.
public class BaseException extends Exception {
    private final int errorCode;

    public BaseException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
