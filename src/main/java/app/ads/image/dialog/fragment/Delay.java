/*
 * Filters a url while a global switch is on. clean swaps in a replacement string for any url equal
 * to one of six fixed values and returns every other url unchanged.
 */
package app.ads.image.dialog.fragment;

import kotlin.jvm.internal.Intrinsics;
import app.ads.image.dialog.core.LinkFilterSwitch;
import app.adapter.list.bind.StringDecoder;
public final class Delay {

    public static final String clean(String url) {
        // While the switch is off, every url is returned as given, including those isBlocked would
        // match.
        if (LinkFilterSwitch.isEnabled()) {
            if (isBlocked(url)) {
                return StringDecoder.orEmpty("");
            }
        }
        return url;
    }

    public static final boolean isBlocked(String url) {
        return Intrinsics.areEqual(url, StringDecoder.orEmpty("")) ||
                Intrinsics.areEqual(url, StringDecoder.orEmpty("")) ||
                Intrinsics.areEqual(url, StringDecoder.orEmpty("")) ||
                Intrinsics.areEqual(url, StringDecoder.orEmpty("")) ||
                Intrinsics.areEqual(url, StringDecoder.orEmpty("")) ||
                Intrinsics.areEqual(url, StringDecoder.orEmpty(""));
    }
}
