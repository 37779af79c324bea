/*
 * Builds a JSONObject callback that writes the string captured at construction into the object,
 * under a key from StringDecoder.text, and then returns Unit.
 */
package app.adapter.list.bind.renderer;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RendererBean$4$1 extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public final String URL_FORMAT;

    public RendererBean$4$1(String value) {
        super(1);
        URL_FORMAT = value;
    }

    public final void handle(JSONObject json) {
        try {
            // Any exception from put, such as a JSONException, is passed on unwrapped through
            // rethrow, so callers see the original type.
            json.put(app.adapter.list.bind.StringDecoder.text(""), this.URL_FORMAT);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    @Override
    public Unit invoke(JSONObject jSONObject) {
        handle(jSONObject);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
