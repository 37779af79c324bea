/*
 * Formats a double with one of two DecimalFormat patterns from StringDecoder, chosen by whether
 * the value is at least 1.
 */
package com.jd.ad.sdk.device;

import java.text.DecimalFormat;

import app.adapter.list.bind.StringDecoder;

public class NumberFormatUtils {
    // 大于等于1与小于1的数值使用不同格式
    public static String formatNumber(double d) {
        // Exactly 1.0 takes the first pattern; 0.99, zero, negatives and NaN take the second.
        if (d >= 1) {
            DecimalFormat df = new DecimalFormat(StringDecoder.jpegQuality(""));
            return df.format(d);
        } else {
            DecimalFormat df = new DecimalFormat(StringDecoder.jpegQuality(""));
            return df.format(d);
        }
    }
}
