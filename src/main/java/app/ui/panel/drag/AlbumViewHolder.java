/*
 * Renderer contract that creates or accepts a layer renderer, binds a Host and reacts when shown.
 */
package app.ui.panel.drag;

public interface AlbumViewHolder extends app.ui.base.RendererBean {
    void setRenderer(app.adapter.list.bind.bean.Layer.base.RendererBean.RendererBean renderer);
    app.adapter.list.bind.bean.Layer.base.RendererBean.RendererBean createRenderer();
    void bindHost(app.adapter.list.bind.item.holder.model.Host host);
    void onShow();
}
