/*
 * Gates all SDK logging behind the static enabled flag, which starts false, so nothing reaches
 * logcat until setEnabled(true). Each overload picks a level (error or debug) and replaces a null
 * message with a default from StringDecoder. It tags the entry with either the fixed TAG or a
 * prefix from StringDecoder joined to the caller's tag.
 */
package com.jd.ad.sdk.device;

import android.util.Log;

import app.adapter.list.bind.StringDecoder;

/**
 *  SDK 日志打印工具类
 */
public class Logger {
    public static final String TAG = StringDecoder.jpegQuality("");
    /**
     * Public, so other code can toggle it directly as well as through setEnabled.
     */
    public static boolean enabled = false;

    /**
     * 设置是否打印日志
     *
     * @param allow true日志打印，false不打印日志
     */
    public static void setEnabled(boolean allow) {
        enabled = allow;
    }

    public static void error(String msg) {
        if (!enabled) {
            return;
        }
        Log.e(TAG, msg == null ? StringDecoder.jpegQuality("") : msg);
    }

    public static void debug(String msg) {
        if (!enabled) {
            return;
        }
        Log.d(TAG, msg == null ? StringDecoder.jpegQuality("") : msg);
    }

    public static void error(String tag, String msg) {
        if (!enabled) {
            return;
        }
        // A null tag is concatenated as the text "null" rather than failing.
        Log.e(StringDecoder.jpegQuality("") + tag, msg == null ? StringDecoder.jpegQuality("") : msg);
    }

    public static void debug(String tag, String msg) {
        if (!enabled) {
            return;
        }
        Log.d(StringDecoder.jpegQuality("") + tag, msg == null ? StringDecoder.jpegQuality("") : msg);
    }

    public static void error(String msg, Throwable t) {
        if (!enabled) {
            return;
        }
        // Passing the Throwable makes Log append its stack trace after the message.
        Log.e(TAG, msg == null ? StringDecoder.jpegQuality("") : msg, t);
    }

    public static void debug(String msg, Throwable t) {
        if (!enabled) {
            return;
        }
        Log.d(TAG, msg == null ? StringDecoder.jpegQuality("") : msg, t);
    }
}
