/*
 * Debug logger for ad placements: every call is dropped unless the static debugEnabled flag is
 * set, and each written line is tagged per placement and prefixed with the current process and
 * thread. The static helpers that take a mask all forward to logWithDefaults, which ignores the
 * marker argument.
 */
package app.ads.util;

import android.util.Log;

import app.common.system.process.ProcessInfo;
import app.adapter.list.bind.StringDecoder;
public final class AdLogger {

    public static final AdLogger instance = new AdLogger();
    public static final AdLogger INSTANCE = instance;
    /**
     * Static, so it is shared by instance and INSTANCE (the same object) and changed by any
     * setDebugEnabled call; it stays false until set.
     */
    public static boolean debugEnabled;

    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public void info(String placementId, String message) {
        if (debugEnabled) {
            Log.i(tagFor(placementId), formatMessage(message));
        }
    }

    public void warn(String placementId, String message, Throwable throwable) {
        if (debugEnabled) {
            Log.w(tagFor(placementId), formatMessage(message), throwable);
        }
    }

    // Kotlin default-argument forms of warn: bit 4 of the mask drops the throwable.
    public static void logWithDefaults(AdLogger logger, String placementId, String message, Throwable throwable,
            int mask, Object marker) {
        // Example: mask 5 has the 4 bit set, so the throwable is dropped; mask 1 keeps it.
        logger.warn(placementId, message, (mask & 4) != 0 ? null : throwable);
    }

    public static void warn$default(AdLogger logger, String placementId, String message, Throwable throwable,
            int mask, Object marker) {
        logWithDefaults(logger, placementId, message, throwable, mask, marker);
    }

    public static void warnDefault$default(AdLogger logger, String placementId, String message, Throwable throwable,
            int mask, Object marker) {
        logWithDefaults(logger, placementId, message, throwable, mask, marker);
    }

    public static void e$default(AdLogger logger, String placementId, String message, Throwable throwable,
            int mask, Object marker) {
        logWithDefaults(logger, placementId, message, throwable, mask, marker);
    }

    public static void log(AdLogger logger, String placementId, String message, Throwable throwable,
            int mask, Object marker) {
        logWithDefaults(logger, placementId, message, throwable, mask, marker);
    }

    public String tagFor(String placementId) {
        return StringDecoder.jpegQuality("") + placementId;
    }

    /**
     * The message comes last, after the process info and the thread's toString, with fixed
     * separators between them.
     */
    public String formatMessage(String message) {
        return StringDecoder.jpegQuality("")
                + ProcessInfo.current()
                + StringDecoder.jpegQuality("")
                + Thread.currentThread()
                + StringDecoder.jpegQuality("")
                + message;
    }
}
