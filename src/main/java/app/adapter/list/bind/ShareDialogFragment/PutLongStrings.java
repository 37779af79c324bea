/*
 * A Kotlin function that writes four fields into a given JSONObject: the timestamp and two strings
 * captured at construction, plus Delay's current key tag. invoke casts its argument and delegates
 * to put.
 */
package app.adapter.list.bind.ShareDialogFragment;

import app.core.DownloadResult.Keys.ShareDialogFragment.Delay;
import app.adapter.list.bind.StringDecoder;

import org.json.JSONObject;

public final class PutLongStrings extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String secondValue;
    public final long timestamp;
    public final String thirdValue;

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a JSONObject fails here with a ClassCastException.
        put((JSONObject) obj);
        return kotlin.Unit.INSTANCE;
    }

    public PutLongStrings(long timestamp, String secondValue, String thirdValue) {
        super(1);
        this.timestamp = timestamp;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    public final void put(JSONObject target) {
        try {
            target.put(StringDecoder.of(""), this.timestamp);
            target.put(StringDecoder.of(""), this.secondValue);
            target.put(StringDecoder.of(""), this.thirdValue);
            // The key tag is read on each call, not captured, so it reflects Delay's state at
            // write time.
            target.put(StringDecoder.of(""), Delay.INSTANCE.getKeyTag());
        } catch (Throwable t) {
            // JSONObject.put declares JSONException, but Function1.invoke cannot, so the exception
            // escapes unwrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
