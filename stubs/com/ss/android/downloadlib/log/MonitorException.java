package com.ss.android.downloadlib.log;

// Stand-in for the ByteDance ad downloader's debug-mode failure: an error the exception logger throws on again while
// the app is being debugged.
public class MonitorException extends RuntimeException {
    public MonitorException(Throwable cause) {
        super(cause);
    }
}
