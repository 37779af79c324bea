package app.data.DownloadResult.Keys.helpers;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// The request's parameters for a group's pages: the group.
public final class RendererBean$6 extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    private final int page;

    public RendererBean$6(int page) {
        super(1);
        this.page = page;
    }

    @Override
    public Unit invoke(JSONObject params) {
        try {
            params.put("groupId", page);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
