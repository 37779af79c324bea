/*
 * Supplies empty bodies for the optional extract callbacks (start, progress, file count and
 * success); each takes the callback instance and does nothing.
 */
package app.extract.callback;

import com.hzy.lib7z.IExtractCallback;

/**
 * IExtractCallback 可选回调的默认空实现。
 */
public final class ExtractCallbackDefaults {

    public static void defaultOnStart(IExtractCallback callback) {
    }

    public static void defaultOnProgress(IExtractCallback callback, String name, long size) {
    }

    public static void defaultOnGetFileNum(IExtractCallback callback, int fileNum) {
    }

    public static void defaultOnSucceed(IExtractCallback callback) {
    }
}
