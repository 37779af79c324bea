package app.adapter.list.bind.callback.common.impl;

import org.json.JSONObject;

import app.adapter.list.bind.result.BitmapTransitionView;
import app.data.list.common.entity.ListEntry;

import AdsCoreKt.runtime.AdConfig.ExtractListener;
import AdsCoreKt.runtime.BaseRouter.LambdaBase;

public final class BaseCallback$10 extends LambdaBase<BitmapTransitionView<ListEntry>> implements ExtractListener<Object, BitmapTransitionView<ListEntry>> {
    public final String $grade;

    @Override
    public final BitmapTransitionView<ListEntry> invoke(Object result) {
        if (result instanceof JSONObject) {
            BaseCallback.pageNodeJ(BaseCallback.adView, (JSONObject) result, this.$grade);
        }
        return BaseCallback.wrapResult(BaseCallback.adView, result);
    }

    public BaseCallback$10(String str) {
        super(1);
        this.$grade = str;
    }
}
