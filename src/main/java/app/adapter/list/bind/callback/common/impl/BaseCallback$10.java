package app.adapter.list.bind.callback.common.impl;

import org.json.JSONObject;

import app.adapter.list.bind.network.BitmapTransitionView;
import app.data.list.common.entity.ListEntry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BaseCallback$10 extends Lambda<BitmapTransitionView<ListEntry>> implements Function1<Object, BitmapTransitionView<ListEntry>> {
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
