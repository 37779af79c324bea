/*
 * Provides a singleton JSONObject callback whose handle body is empty; invoke calls it and returns
 * Unit.INSTANCE, so the callback has no effect on its argument.
 */
package app.adapter.list.bind.renderer;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RendererBean$12 extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public static final RendererBean$12 INSTANCE = new RendererBean$12();

    public RendererBean$12() {
        super(1);
    }

    public final void handle(JSONObject json) {
        
    }

    @Override
    public Unit invoke(JSONObject jSONObject) {
        handle(jSONObject);
        return Unit.INSTANCE;
    }
}
