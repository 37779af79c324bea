/*
 * Holds build-wide constants: a fixed debug flag, a numeric build stamp, and three strings, each
 * produced once during class initialization by StringDecoder.jpegQuality.
 */
package com.jd.ad.sdk.config;

import app.adapter.list.bind.StringDecoder;

public final class SdkConfig {
    public static final boolean DEBUG = false;
    public static final int BUILD_DATE = 20220120;

    public static final String STR_ONE = StringDecoder.jpegQuality("");
    public static final String STR_TWO = StringDecoder.jpegQuality("");
    public static final String STR_THREE = StringDecoder.jpegQuality("");
}
