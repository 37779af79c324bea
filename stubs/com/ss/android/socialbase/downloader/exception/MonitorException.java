package com.ss.android.socialbase.downloader.exception;

// Stand-in for the ByteDance downloader's error that carries extra monitor text (its core is not served here).
public class MonitorException extends BaseException {
    private String extra;

    public MonitorException(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }

    public String getExtra() {
        return extra;
    }

    public MonitorException setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public String getExtraInfo() {
        return extra == null ? "" : extra;
    }
}
