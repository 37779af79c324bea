/*
 * Thin wrapper over android.util.Log. Each level method routes to logMessage, which formats the
 * text with LogText.format and prints it under a tag built from the caller's class. The static
 * debugEnabled flag gates output below WARN. Other classes also read this flag to skip building
 * verbose log calls.
 */
package app.cache.util;

import android.util.Log;

import app.adapter.list.bind.StringDecoder;

public class CacheLog {
    public final static String tagPrefix = StringDecoder.jpegQuality("");


    /**
     * Public and mutable. Because it defaults to false, verbose, debug and info output stays
     * suppressed until something sets it.
     */
    public static boolean debugEnabled = false;

    public static void verbose(Object obj, String contentMessage, Object... args) {
        logLevel(Log.VERBOSE, obj, contentMessage, args);
    }
    public static void errorMessage(Object obj, String message, Object... args) {
        logLevel(Log.ERROR, obj, message, args);
    }

    public static void logLevel(int level, Object obj, String message, Object... args) {
        logMessage(level, obj, null, message, args);
    }

    public static void logMessage(int level, Object obj, Throwable tr, String message, Object... args) {
        // Levels below WARN are only printed while debug logging is enabled.
        if (level >= Log.WARN || CacheLog.debugEnabled) {
            Log.println(level, getTag(obj), LogText.format(message, args));
            if (tr != null) {
                // The stack trace is written by printStackTrace to standard error, not into the
                // logged line.
                tr.printStackTrace();
            }
        }
    }

    public static void error(Object obj, Throwable throwable, String message, Object... args) {
        logMessage(Log.ERROR, obj, throwable, message, args);
    }
    public static void debug(Object obj, String message, Object... args) {
        logLevel(Log.DEBUG, obj, message, args);
    }

    public static void info(Object obj, String infoStr, Object... infos) {
        logLevel(Log.INFO, obj, infoStr, infos);
    }

    public static void warn(Object obj, String message, Object... msg) {
        logLevel(Log.WARN, obj, message, msg);
    }

    /**
     * obj may be a Class or an instance. Passing a TaskQueue object or TaskQueue.class both give
     * the prefix followed by "TaskQueue".
     */
    public static String getTag(Object obj) {
        Class<?> cls = obj instanceof Class ? (Class<?>) obj : obj.getClass();
        return tagPrefix + cls.getSimpleName();
    }
}
