package app.core.DownloadResult.Keys.feature.template.repository;

import org.json.JSONObject;

import app.adapter.list.bind.network.BitmapTransitionView;
import app.adapter.list.bind.view.model.BaseCallback.renderer.RendererBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BaseCallback$5 extends Lambda<BitmapTransitionView<RendererBean>> implements Function1<Object, BitmapTransitionView<RendererBean>> {
    public final long $page;
    public final int $type;

    public BaseCallback$5(long j, int i) {
        super(1);
        this.$page = j;
        this.$type = i;
    }

    // The first page of a type is kept for fetchFromCache.
    @Override
    public final BitmapTransitionView<RendererBean> invoke(Object result) {
        if (this.$page == 0L && (result instanceof JSONObject)) {
            BaseCallback.access$saveCheckInfo(BaseCallback.INSTANCE, (JSONObject) result, this.$type);
        }
        return BaseCallback.access$parseDetail(BaseCallback.INSTANCE, result);
    }
}
