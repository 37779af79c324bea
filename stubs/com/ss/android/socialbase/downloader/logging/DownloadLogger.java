package com.ss.android.socialbase.downloader.logging;

import android.util.Log;

// Stand-in for the ByteDance downloader's logger (its core is not served here): Android's log,
// debug lines only when debugging is on. The files call it under several names (logger, log,
// logging.Logger) and several method names; they all point here.
public final class DownloadLogger {
    private static final String TAG = "Downloader";
    private static int level = Log.INFO;

    private DownloadLogger() {
    }

    public static boolean isDebugEnabled() {
        return level <= Log.DEBUG;
    }

    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, String message) {
        if (isDebugEnabled()) {
            Log.d(tag, message);
        }
    }

    public static void log(String message) {
        debug(TAG, message);
    }

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logInfo(String tag, String message) {
        info(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }
}
