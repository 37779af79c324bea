package com.ss.android.download.api.monitor;

// Stand-in for the ByteDance ad downloader's exception monitor contract.
public interface IExceptionMonitor {
    void reportException(Throwable throwable, String message);
}
