/*
 * Sends info, error and debug messages as monitor events through the config returned by
 * DownloadComponents.getConfig, using one shared instance. Each log method first checks a settings
 * flag, can rethrow in debug mode, then builds a JSON object holding a message and a stack trace.
 * It sends that object with a level argument of 2, 1 or 3. reportException, the IExceptionMonitor
 * entry point, routes to logError with rethrowing on.
 */
package com.ss.android.downloadlib.log;

import android.text.TextUtils;
import android.util.Log;

import com.ss.android.download.api.config.EventMonitor;
import com.ss.android.download.api.monitor.IExceptionMonitor;
import com.ss.android.downloadlib.addownload.DownloadComponents;
import com.ss.android.downloadlib.util.JsonUtils;
import com.ss.android.socialbase.appdownloader.utils.IStatusQuery;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class ExceptionLogger implements IExceptionMonitor {

    public ExceptionLogger() {

    }

    /**
     * The holder's static field is created when InstanceHolder is first initialized, so every
     * caller shares one logger.
     */
    public static ExceptionLogger getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static ExceptionLogger instance = new ExceptionLogger();

        public static ExceptionLogger getInstance() {
            return instance;
        }
    }

    public static String stackTraceOf(Throwable tr) {
        try {
            return Log.getStackTraceString(tr);
        } catch (Exception ignored) {
        }
        // Null is returned only if building the trace string threw.
        return null;
    }

    private void rethrowIfDebug(Throwable tr) {
        if (IStatusQuery.isDebugMode(DownloadComponents.getContext())) {
            // In debug mode the caller gets a MonitorException wrapping the original, and the
            // event is never sent.
            throw new MonitorException(tr);
        }
    }

    private boolean isLoggingDisabled() {
        // The default of 1 keeps logging on when the setting is absent; any other value makes
        // every log method return early.
        return DownloadComponents.getSettings().optInt(
                StringDecoder.jpegQuality(""), 1)
                != 1;
    }

    /**
     * XORs each char with its index, so index 0 is unchanged and 'a' at index 1 becomes '`';
     * applying it twice returns the input.
     */
    public static String decrypt(String str) {
        char[] hex = str.toCharArray();
        for (int i = 0; i < hex.length; i++) {
            hex[i] ^= i;
        }
        return new String(hex);
    }

    public void logInfo(String msg) {
        logInfo(true, msg);
    }

    @Override
    public void reportException(Throwable tr, String msg) {
        // The rethrow flag is on, so in debug mode exceptions reported through the monitor
        // interface are thrown instead of logged.
        logError(true, tr, msg);
    }

    public void logInfo(boolean rethrowIfDebug, String msg) {
        if (isLoggingDisabled()) {
            return;
        }

        if (rethrowIfDebug) {
            // The throwable is built from msg, so a debug rethrow carries the message.
            rethrowIfDebug(new RuntimeException(msg));
        }

        JSONObject ext = new JSONObject();

        StringDecoder.jpegQuality("");
        JsonUtils.put(ext, StringDecoder.jpegQuality(""), msg);
        StringDecoder.jpegQuality("");
        // A fresh Throwable records the caller's stack, since no real exception exists here.
        JsonUtils.put(ext, StringDecoder.jpegQuality(""), stackTraceOf(new Throwable()));

        EventMonitor monitor = DownloadComponents.getConfig();
        StringDecoder.jpegQuality("");
        monitor.onEvent(
                StringDecoder.jpegQuality(""), 2, ext);
    }

    public void logError(boolean rethrowIfDebug, Throwable errorToLog, String msg) {
        if (isLoggingDisabled()) {
            return;
        }

        if (errorToLog == null) {
            // A fresh Throwable keeps both the stack trace and the debug rethrow working when no
            // error was passed.
            errorToLog = new Throwable();
        }
        if (rethrowIfDebug) {
            rethrowIfDebug(errorToLog);
        }

        JSONObject ext = new JSONObject();

        StringDecoder.jpegQuality("");
        // msg为空时使用异常自身的信息
        String message = TextUtils.isEmpty(msg) ? errorToLog.getMessage() : msg;
        // When msg is empty, the exception's own message is used, which may itself be null.
        JsonUtils.put(ext, StringDecoder.jpegQuality(""), message);
        StringDecoder.jpegQuality("");
        // Calls Log.getStackTraceString directly, unlike the info and debug paths, which go
        // through stackTraceOf.
        JsonUtils.put(ext, StringDecoder.jpegQuality(""), Log.getStackTraceString(errorToLog));

        EventMonitor monitor = DownloadComponents.getConfig();
        StringDecoder.jpegQuality("");
        monitor.onEvent(
                StringDecoder.jpegQuality(""), 1, ext);
    }

    public void logDebug(String msg) {
        logDebug(true, msg);
    }
    /**
     * Same flow as logInfo; only the level argument passed to onEvent differs.
     */
    public void logDebug(boolean rethrowIfDebug, String msg) {
        if (isLoggingDisabled()) {
            return;
        }

        if (rethrowIfDebug) {
            rethrowIfDebug(new RuntimeException(msg));
        }

        JSONObject ext = new JSONObject();

        StringDecoder.jpegQuality("");
        JsonUtils.put(ext, StringDecoder.jpegQuality(""), msg);
        StringDecoder.jpegQuality("");
        JsonUtils.put(ext, StringDecoder.jpegQuality(""), stackTraceOf(new Throwable()));

        EventMonitor monitor = DownloadComponents.getConfig();
        StringDecoder.jpegQuality("");
        monitor.onEvent(
                StringDecoder.jpegQuality(""), 3, ext);
    }

}
