/*
 * A one-argument Kotlin callback that stamps a JSONObject with per-call values: the current time
 * in whole seconds, a fresh random UUID, the extra string unless skipExtra is set, and finally the
 * int version, each under a key from StringDecoder. The time and UUID are made inside putParams,
 * so every invocation writes new values even on the same instance.
 */
package app.ads.image.dialog.fragment;

import java.util.UUID;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignedParams extends Lambda implements Function1 {
    public final boolean skipExtra;
    public final String extra;
    public final int version;

    public final void putParams(JSONObject params) {
        try {
            // Integer division truncates milliseconds to whole seconds, for example 12999 ms gives
            // 12, stored as a long.
            params.put(StringDecoder.key(""), System.currentTimeMillis() / 1000);
            params.put(StringDecoder.key(""), UUID.randomUUID().toString());
            if (!skipExtra) {
                params.put(StringDecoder.key(""), extra);
            }
            params.put(StringDecoder.key(""), version);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SignedParams(final boolean skipExtra, final String extra, final int version) {
        super(1);
        this.skipExtra = skipExtra;
        this.extra = extra;
        this.version = version;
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
