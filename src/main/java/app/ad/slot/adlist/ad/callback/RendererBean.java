/*
 * Extends BaseListener with six notifications; five take no arguments, while onGoodsLoaded
 * delivers a list of VipGoods.
 */
package app.ad.slot.adlist.ad.callback;

import app.base.slot.adlist.listener.BaseListener;

import com.filter.camera.lite.utils.VipGoods;

import java.util.List;

public interface RendererBean extends BaseListener {
    void onClear();

    void onDraw();

    void onGoodsLoaded(List<VipGoods> goods);

    void onRefresh();

    void onRelease();

    void onRender();
}
