/*
 * Builds a request by writing the two captured integers into the JSONObject it receives, changing
 * that object in place.
 */
package app.core.DownloadResult.Keys.feature.template.repository;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BaseCallback$11 extends Lambda implements Function1 {
    public final int $archType;
    public final int $returnArchType;

    public BaseCallback$11(int i, int i2) {
        super(1);
        this.$archType = i;
        this.$returnArchType = i2;
    }

    @Override
    public Object invoke(Object responseObj) {
        process((JSONObject) responseObj);
        return Unit.INSTANCE;
    }

    public final void process(JSONObject it) {
        try {
            // Both values go under keys from StringDecoder.key, and put replaces any value already
            // stored under the same key.
            it.put(StringDecoder.key(""), this.$archType);
            it.put(StringDecoder.key(""), this.$returnArchType);
        } catch (Throwable e) {
            // Function1.invoke declares no checked exceptions, so a JSONException is rethrown as
            // is rather than wrapped in a RuntimeException.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked JSONException from JSONObject.put unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
