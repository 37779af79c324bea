/*
 * A one-argument function object whose invoke casts its input to JSONObject, passes it to handle,
 * and returns Unit.INSTANCE as the Kotlin result.
 */
package app.main.download.Keys.ui.screen.callback;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JsonObjectHandler extends Lambda implements Function1 {
    public static final JsonObjectHandler URL_FORMAT = new JsonObjectHandler();

    @Override
    public Object invoke(Object o) {
        // A non-JSONObject argument throws ClassCastException here; null passes the cast.
        handle((JSONObject) o);
        return Unit.INSTANCE;
    }

    public JsonObjectHandler() {
        super(1);
    }

    // Accepts the object and does nothing with it.
    public final void handle(JSONObject object) {

    }
}
