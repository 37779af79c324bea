/*
 * Extends BaseCallback with onLoaded, which receives the loaded AdConfig entries as a list.
 */
package app.adapter.list.bind.callbacks.Callback2.Callback2;

import java.util.List;

import app.model.Callback2.Callback2.Callback2.config.AdConfig;
import app.adapter.list.RendererBean.common.BaseCallback;

public interface Callback2 extends BaseCallback {
    void onLoaded(List<AdConfig> list);
}
