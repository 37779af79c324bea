package app.data.DownloadResult.Keys.helpers;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// The request's parameters for the page counts: none beyond the common ones.
public final class RendererBean$12 extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public static final RendererBean$12 INSTANCE = new RendererBean$12();

    public RendererBean$12() {
        super(1);
    }

    @Override
    public Unit invoke(JSONObject params) {
        return Unit.INSTANCE;
    }
}
