package app.adapter.list.bind.callback.common.impl;

import org.json.JSONObject;

import app.adapter.list.bind.model.response.state.common.StatusInfo;
import app.adapter.list.bind.network.BitmapTransitionView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BaseCallback$13 extends Lambda<BitmapTransitionView<StatusInfo>> implements Function1<Object, BitmapTransitionView<StatusInfo>> {
    public final boolean $isTreeSelector;
    public final long $status;

    public BaseCallback$13(boolean z, long j) {
        super(1);
        this.$isTreeSelector = z;
        this.$status = j;
    }

    @Override
    public final BitmapTransitionView<StatusInfo> invoke(Object result) {
        if (this.$isTreeSelector && (result instanceof JSONObject)) {
            BaseCallback.debug(BaseCallback.adView, (JSONObject) result, this.$status);
        }
        return BaseCallback.TAG(BaseCallback.adView, result, this.$status);
    }
}
