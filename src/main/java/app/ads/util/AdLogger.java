package app.ads.util;

import android.util.Log;

import app.common.system.process.ProcessInfo;
import app.adapter.list.bind.StringDecoder;
public final class AdLogger {

    public static final AdLogger instance = new AdLogger();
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

    public String tagFor(String placementId) {
        return StringDecoder.jpegQuality("") + placementId;
    }

    public String formatMessage(String message) {
        return StringDecoder.jpegQuality("")
                + ProcessInfo.current()
                + StringDecoder.jpegQuality("")
                + Thread.currentThread()
                + StringDecoder.jpegQuality("")
                + message;
    }
}
