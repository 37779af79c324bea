package app.adapter.list.bind.callback.common.impl;

import AdsCoreKt.runtime.AdConfig.ExtractListener;
import AdsCoreKt.runtime.BaseRouter.LambdaBase;

public final class BaseCallback$14 extends LambdaBase<Object> implements ExtractListener<Object, Object> {
    public static final BaseCallback$14 URL_FORMAT = new BaseCallback$14();

    public BaseCallback$14() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        return object;
    }
}
