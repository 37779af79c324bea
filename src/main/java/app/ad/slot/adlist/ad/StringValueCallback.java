/*
 * Takes string values through Android's ValueCallback interface, such as WebView script results.
 */
package app.ad.slot.adlist.ad;

import android.webkit.ValueCallback;

import kotlin.jvm.internal.Intrinsics;
import app.adapter.list.bind.StringDecoder;
public final class StringValueCallback implements ValueCallback<String> {
    /**
     * Computed when each callback object is built, so each instance has its own value.
     */
    public final String INSTANCE = StringDecoder.jpegQuality("");

    @Override
    public void onReceiveValue(String value) {
        Intrinsics.stringPlus(INSTANCE, value);
    }
}
