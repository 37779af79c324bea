/*
 * Static helpers that forward their arguments to BaseCallback.logEvent. Each helper picks a
 * logEvent overload by how many arguments it passes, places the caller's values in fixed positions
 * and fills every other slot with null. The order of parameters often differs from the positions
 * they land in, so callers must pass values in the helper's order, not logEvent's. The class keeps
 * no state of its own, so the helpers can be called in any order.
 */
package app.adapter.list.bind.store;

import java.util.HashMap;

import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;

public class MenuActionListener {

    static {
        StringDecoder.decode("");
        new HashMap<>();
    }

    public static void shareFive(String extraToShare, String str, String from, String mediaPathName, String str2) {
        BaseCallback.logEvent(extraToShare, str, from, mediaPathName, str2);
    }

    public static void shareFour(String msg, String str, String str2, String str3) {
        // Parameters are scattered across a fourteen-argument call: msg goes first, str3 seventh,
        // str eleventh and str2 last, so shareFour("a","b","c","d") sends a, then d in slot 7, b
        // in slot 11 and c in slot 14.
        BaseCallback.logEvent(msg, null, null, null, null, null, str3, null, null, null, str, null, null, str2);
    }

    public static void shareSix(String shareTo, String msg, String extra1, String str, String extra2, String share) {
        BaseCallback.logEvent(shareTo, msg, extra1, str, extra2, null, share);
    }

    public static void shareThree(String msg, String shareTo, String from) {
        BaseCallback.logEvent(msg, null, from, null, null, shareTo);
    }

    public static void shareNamed(String msg, String str, String extra) {
        BaseCallback.logEvent(msg, str, null, null, null, null, null, null, extra);
    }

    public static void shareTwo(String para1, String para2, String para3) {
        BaseCallback.logEvent(para1, null, null, para2, null, null, para3);
    }

    public static void showFour(String msg, String extra, String str, String extra1, String extra2, String source) {
        BaseCallback.logEvent(msg, extra, str, extra1, extra2, null, null, null, null, null, source);
    }

    public static void showSeven(String msg, String str, String extra, String extra1, String source, String str2, String str3) {
        BaseCallback.logEvent(msg, str, extra, extra1, source, null, null, null, str3, null, str2);
    }

    public static void showSevenInt(String str, String extra, String str2, String str3, int i, String extra2) {
        // The int is widened to long so the call binds to an overload with a long in the seventh
        // slot; i = 5 arrives as 5L, and str2 moves from third parameter to last argument.
        BaseCallback.logEvent(str, extra, null, str3, null,null, (long) i, extra2, str2);
    }

    public static void showBundle(String str, String str2) {
        // Both values pass through unchanged to the two-argument overload, as showTwo does.
        BaseCallback.logEvent(str, str2);
    }

    public static void showThree(String str, String str2, String str3) {
        BaseCallback.logEvent(str, str2, null, null, null,null, str3, null, null);
    }

    public static void showLongNine(String str, String str2, String str3, long j, String str4, String str5, String str6, String str7, String str8) {
        // The long j lands fourth, str5 and str4 are swapped, and str8 comes before str7 at the
        // end.
        BaseCallback.logEvent(str, str2, null, j, str5, str4, null, str3, null, str6, null, str8, str7);
    }

    public static void showInts(String msg, String extra1, String extra) {
        // extra and extra1 reach logEvent in the reverse of their parameter order.
        BaseCallback.logEvent(msg, extra, extra1, null, null, null, null, null, null, null, null);
    }

    public static void showTwo(String msg, String extra) {
        BaseCallback.logEvent(msg, extra);
    }

    public static void showLongSecondary(String str, String str2, String str3, String str4, int i, String str5, String str6) {
        // str6 moves up to third and str3 moves to last, while i is widened to long in the seventh
        // slot.
        BaseCallback.logEvent(str, str2, str6, str4, null, null, (long) i, str5, str3);
    }
}
