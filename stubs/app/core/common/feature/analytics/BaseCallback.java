package app.core.common.feature.analytics;

import android.util.Log;

import java.util.Arrays;

// Stand-in for the analytics service, which can't be had here: the app's events
// (whatever their fields) are written to the log and go nowhere else.
public final class BaseCallback {
    private static final String TAG = "Analytics";

    private BaseCallback() {
    }

    private static void log(String kind, Object[] fields) {
        Log.d(TAG, kind + " " + Arrays.toString(fields));
    }

    public static void logEvent(Object... fields) {
        log("event", fields);
    }

    public static void logEvent$default(Object... fields) {
        log("event", fields);
    }

    public static void logShare(Object... fields) {
        log("share", fields);
    }

    public static void logShare$default(Object... fields) {
        log("share", fields);
    }

    public static void logError(Object... fields) {
        log("error", fields);
    }

    public static void logError$default(Object... fields) {
        log("error", fields);
    }

    public static void report(Object... fields) {
        log("report", fields);
    }

    public static void report$default(Object... fields) {
        log("report", fields);
    }

    public static void reportShow(Object... fields) {
        log("show", fields);
    }

    public static void reportShow$default(Object... fields) {
        log("show", fields);
    }

    public static void reportClick(Object... fields) {
        log("click", fields);
    }

    public static void reportClick$default(Object... fields) {
        log("click", fields);
    }

    public static void reportEvent(Object... fields) {
        log("event", fields);
    }

    public static void load$default(Object... fields) {
        log("event", fields);
    }

    public static void KEY_A(Object... fields) {
        log("event", fields);
    }

    public static void autoFlagB(Object... fields) {
        log("show", fields);
    }

    public static void trackEvent$default(Object... fields) {
        log("event", fields);
    }

    public static void reportItemEvent(Object... fields) {
        log("item", fields);
    }
}
