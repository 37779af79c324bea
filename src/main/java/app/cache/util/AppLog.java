/*
 * Warning helpers that log through CacheLog at WARN level, so output appears even while debug
 * logging is off.
 */
package app.cache.util;

import app.adapter.list.bind.StringDecoder;

public class AppLog {
    public static final String prefix = StringDecoder.jpegQuality("");
    public static final String suffix = StringDecoder.jpegQuality("");

    /**
     * The fixed prefix and suffix are appended to the message text, and the result is passed on
     * with the arguments for formatting.
     */
    public static void warn(String message, Object... objs) {
        String first = prefix;
        String second = suffix;
        CacheLog.warn(AppLog.class, message + first + second, objs);
    }

    /**
     * This and the following helpers log one warning, then return a constant (false or 0)
     * regardless of input.
     */
    public static boolean warnFlag(String messageFormat, String number, boolean args) {
        warn(StringDecoder.jpegQuality(""), messageFormat, number, args);
        return false;
    }

    public static void warnValue(boolean arg) {
        warn(StringDecoder.jpegQuality(""), arg);
    }

    public static boolean warnInt(int value) {
        warn(StringDecoder.jpegQuality(""), value);
        return false;
    }

    public static boolean warnCode(int statusCode) {
        warn(StringDecoder.jpegQuality(""), statusCode);
        return false;
    }

    public static byte warnByte(int status) {
        warn(StringDecoder.jpegQuality(""), status);
        return 0;
    }
}
