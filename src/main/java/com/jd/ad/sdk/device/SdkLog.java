/*
 * Writes debug and error messages to the Android log, but only while enabled is set, which stays
 * false until setEnabled(true). Messages without a Throwable are cut into parts of at most
 * CHUNK_SIZE characters and logged one call per part, while messages with a Throwable go out in a
 * single call.
 */
package com.jd.ad.sdk.device;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.list.bind.StringDecoder;

/**
 * 日志拆分打印.
 *
 */
public class SdkLog {
    public static final String TAG = StringDecoder.jpegQuality("");

    public static boolean enabled;

    public static void setEnabled(boolean enabled) {
        SdkLog.enabled = enabled;
    }

    public static void e(String msg) {
        if (!enabled) {
            return;
        }

        ChunkedLog.e(msg);
    }

    public static void d(String msg) {
        if (!enabled) {
            return;
        }

        ChunkedLog.d(msg);
    }

    public static void e(String msg, Throwable t) {
        if (!enabled) {
            return;
        }

        ChunkedLog.e(msg, t);
    }

    /**
     * The tag is appended to a constant prefix rather than used alone.
     */
    public static void d(String tag, String msg) {
        if (!enabled) {
            return;
        }

        ChunkedLog.d(StringDecoder.jpegQuality("") + tag, msg);
    }

    public static void d(String msg, Throwable t) {
        if (!enabled) {
            return;
        }

        ChunkedLog.d(msg, t);
    }

    @VisibleForTesting
    public static class ChunkedLog {
        public static final int CHUNK_SIZE = 3 * 1024;

        public static void d(String msg) {
            for (final String sub : splitMessage(msg, CHUNK_SIZE)) {
                Log.d(StringDecoder.jpegQuality(""), sub == null ? StringDecoder.jpegQuality("") : sub);
            }
        }

        public static void e(String msg) {
            for (final String sub : splitMessage(msg, CHUNK_SIZE)) {
                Log.e(StringDecoder.jpegQuality(""), sub == null ? StringDecoder.jpegQuality("") : sub);
            }
        }

        public static void d(String tag, String msg) {
            for (final String sub : splitMessage(msg, CHUNK_SIZE)) {
                Log.d(StringDecoder.jpegQuality("") + tag, sub == null ? StringDecoder.jpegQuality("") : sub);
            }
        }

        /**
         * Not split, so a long message is logged whole together with the Throwable.
         */
        public static void e(String msg, Throwable t) {
            Log.e(StringDecoder.jpegQuality(""), (msg == null ? StringDecoder.jpegQuality("") : msg), t);
        }

        public static void d(String msg, Throwable t) {
            Log.d(StringDecoder.jpegQuality(""), (msg == null ? StringDecoder.jpegQuality("") : msg), t);
        }

        @SuppressLint("DefaultLocale")
        @VisibleForTesting
        public static List<String> splitMessage(String message, int maxLength) {
            if (TextUtils.isEmpty(message)) {
                return Collections.emptyList();
            }
            if (maxLength <= 0) {
                List<String> result = new ArrayList<>();
                result.add(message);
                return result;
            }

            int length = message.length();
            int count = length / maxLength;
            int last = length % maxLength;
            if (last > 0) {
                count++;
            }

            List<String> result = new ArrayList<>(count);

            int from, to;
            for (int i = 0; i < count; ++i) {
                from = i * maxLength;
                to = from + maxLength;
                // Clamps the last part to the end of the message.
                to = Math.min(to, length);
                String sub = message.substring(from, to);
                // With more than one part, the first and last are each passed through a format
                // string; middle parts and a lone part stay as cut.
                if (count > 1) {
                    if (i == 0) {
                        sub = String.format(StringDecoder.jpegQuality(""), sub);
                    } else if (i == count - 1) {
                        sub = String.format(StringDecoder.jpegQuality(""), sub);
                    }
                }
                result.add(sub);
            }
            return result;
        }
    }
}
