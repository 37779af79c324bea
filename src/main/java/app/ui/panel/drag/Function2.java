/*
 * Renderer contract that exposes a size and a title, sets a layer from a renderer and a string,
 * selects by position, and resets or clears.
 */
package app.ui.panel.drag;

public interface Function2 extends app.ui.base.RendererBean {
    int size();
    void onShow();
    void setLayer(app.adapter.list.bind.bean.Layer.base.RendererBean.RendererBean first, String second);
    String getTitle();
    void reset();
    void clear();
    void onSelect(int pos);
    void onHandler(app.adapter.list.bind.item.holder.callback.Handler handler);
}
