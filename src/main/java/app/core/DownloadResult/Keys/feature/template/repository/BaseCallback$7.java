package app.core.DownloadResult.Keys.feature.template.repository;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BaseCallback$7 extends Lambda implements Function1 {
    public static final BaseCallback$7 INSTANCE = new BaseCallback$7();

    public BaseCallback$7() {
        super(1);
    }

    @Override
    public Object invoke(Object responseObj) {
        process((JSONObject) responseObj);
        return Unit.INSTANCE;
    }

    public final void process(JSONObject it) {}
}
