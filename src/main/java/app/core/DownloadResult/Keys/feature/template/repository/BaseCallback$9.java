package app.core.DownloadResult.Keys.feature.template.repository;

import app.adapter.list.bind.network.BitmapTransitionView;
import app.adapter.list.bind.view.model.BaseCallback.renderer.RendererBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BaseCallback$9 extends Lambda<BitmapTransitionView<RendererBean>> implements Function1<Object, BitmapTransitionView<RendererBean>> {
    public static final BaseCallback$9 INSTANCE = new BaseCallback$9();

    public BaseCallback$9() {
        super(1);
    }

    @Override
    public final BitmapTransitionView<RendererBean> invoke(Object result) {
        return BaseCallback.access$parseDetailList(BaseCallback.INSTANCE, result);
    }
}
