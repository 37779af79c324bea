/*
 * Calls StringDecoder.jpegQuality three times when the class loads, and isEnabled always reports
 * false.
 */
package app.adapter.list.bind.common.impl;

import app.adapter.list.bind.StringDecoder;

public class Callback2 {
    static {
        StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
    }

    public static boolean isEnabled() {
        return false;
    }

}
