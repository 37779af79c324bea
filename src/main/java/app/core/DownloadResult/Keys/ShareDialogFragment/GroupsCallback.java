package app.core.DownloadResult.Keys.ShareDialogFragment;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// The goods-groups request carries no parameters of its own.
public final class GroupsCallback extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public static final GroupsCallback INSTANCE = new GroupsCallback();

    public GroupsCallback() {
        super(1);
    }

    @Override
    public Unit invoke(JSONObject json) {
        return Unit.INSTANCE;
    }
}
