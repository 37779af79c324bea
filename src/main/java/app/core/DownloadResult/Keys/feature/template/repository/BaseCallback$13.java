/*
 * Turns a response into a RendererBean result through BaseCallback. It can first store the raw
 * JSON under the captured status.
 */
package app.core.DownloadResult.Keys.feature.template.repository;

import org.json.JSONObject;

import app.adapter.list.bind.view.model.BaseCallback.renderer.RendererBean;
import app.adapter.list.bind.network.BitmapTransitionView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BaseCallback$13 extends Lambda<BitmapTransitionView<RendererBean>> implements Function1<Object, BitmapTransitionView<RendererBean>> {
    public final boolean $isTreeSelector;
    public final long $status;

    public BaseCallback$13(boolean z, long j) {
        super(1);
        this.$isTreeSelector = z;
        this.$status = j;
    }

    @Override
    public final BitmapTransitionView<RendererBean> invoke(Object result) {
        // The save happens only when the tree-selector flag was set and the result is a
        // JSONObject; otherwise it is skipped.
        if (this.$isTreeSelector && (result instanceof JSONObject)) {
            BaseCallback.access$saveDataList(BaseCallback.INSTANCE, (JSONObject) result, this.$status);
        }
        // The fetch runs in every case with the same status.
        return BaseCallback.access$fetchDetail(BaseCallback.INSTANCE, result, this.$status);
    }
}
