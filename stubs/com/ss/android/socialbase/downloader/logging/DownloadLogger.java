package com.ss.android.socialbase.downloader.logging;

import android.util.Log;

// Stand-in for the ByteDance downloader's logger (its core is not served here): Android's log,
// debug lines only when debugging is on.
public final class DownloadLogger {
    private static int level = Log.INFO;

    private DownloadLogger() {
    }

    public static boolean isDebugEnabled() {
        return level <= Log.DEBUG;
    }

    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }

    public static void debug(String tag, String message) {
        if (isDebugEnabled()) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
