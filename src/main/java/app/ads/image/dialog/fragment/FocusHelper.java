/*
 * Parses an int from a string, keeping only the text before a delimiter, and falls back to -1 when
 * parsing fails.
 */
package app.ads.image.dialog.fragment;

import app.adapter.list.bind.StringDecoder;
import kotlin.text.StringsKt;

public final class FocusHelper {
    public static final int parseLeadingInt(String str) {
        int index = StringsKt.indexOf(str, StringDecoder.decode(""), 0, false);
        // With index > 0, a delimiter at position 0 is not cut, so the whole string is parsed.
        if (index > 0) {
            String substring = str.substring(0, index);
            str = substring;
        }
        return parseIntOrDefault(str);
    }

    public static final int parseIntOrDefault(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            // Null, empty, non-numeric or overflowing input all give -1, which a caller cannot
            // tell apart from a parsed -1.
            return -1;
        }
    }
}
