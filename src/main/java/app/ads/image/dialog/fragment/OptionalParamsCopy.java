/*
 * Builds JSON request parameters through a Kotlin one-argument callback whose invoke casts its
 * argument to JSONObject and delegates to putParams. The int value is always stored, and extra is
 * added only if skipExtra is false, with keys taken from StringDecoder. The constructor sets every
 * field once, so repeated calls on an instance write identical entries.
 */
package app.ads.image.dialog.fragment;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OptionalParamsCopy extends Lambda implements Function1 {
    public final int value;
    public final boolean skipExtra;
    public final String extra;

    public final void putParams(JSONObject params) {
        try {
            params.put(StringDecoder.key(""), value);
            // Callers pass skipExtra as true to leave the extra entry out completely, so no key is
            // written for it.
            if (!skipExtra) {
                params.put(StringDecoder.key(""), extra);
            }
        } catch (Throwable thrown) {
            // JSONException is checked, and this rethrows it as is so callers can catch the
            // original type.
            throw sneakyThrow(thrown);
        }
    }

    public OptionalParamsCopy(final int value, final boolean skipExtra, final String extra) {
        super(1);
        this.value = value;
        this.skipExtra = skipExtra;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object object) {
        this.putParams((JSONObject) object);
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
