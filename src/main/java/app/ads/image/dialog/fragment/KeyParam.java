/*
 * A one-argument Kotlin callback that writes its single string value into the JSONObject it is
 * given, under a key from StringDecoder, and returns Unit so it can act as a JSON builder block.
 */
package app.ads.image.dialog.fragment;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeyParam extends Lambda implements Function1 {
    public final String value;

    public final void putParams(JSONObject params) {
        try {
            // JSONObject.put declares the checked JSONException, and the catch rethrows it
            // unchanged instead of wrapping it.
            params.put(StringDecoder.key("CA4="), value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public KeyParam(final String value) {
        super(1);
        this.value = value;
    }

    @Override
    public Object invoke(Object object) {
        // An argument that is not a JSONObject fails here with ClassCastException before anything
        // is written.
        this.putParams((JSONObject) object);
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
