package app.data.DownloadResult.Keys.helpers;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// The request's parameters for a picture lookup: its extra key.
public final class RendererBean$4$1 extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    private final String value;

    public RendererBean$4$1(String value) {
        super(1);
        this.value = value;
    }

    @Override
    public Unit invoke(JSONObject params) {
        try {
            params.put("extra", value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
