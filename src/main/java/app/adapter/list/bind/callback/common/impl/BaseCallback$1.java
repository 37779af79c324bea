package app.adapter.list.bind.callback.common.impl;

import org.json.JSONObject;

import AdsCoreKt.Unit;
import AdsCoreKt.runtime.AdConfig.ExtractListener;
import AdsCoreKt.runtime.BaseRouter.LambdaBase;

public final class BaseCallback$1 extends LambdaBase implements ExtractListener {
    public static final BaseCallback$1 URL_FORMAT = new BaseCallback$1();

    public BaseCallback$1() {
        super(1);
    }

    @Override
    public Object invoke(Object responseObj) {
        process((JSONObject) responseObj);
        return Unit.INSTANCE;
    }

    public final void process(JSONObject it) {}
}
