/*
 * Renderer contract to show, select a Panel, expose a listener and be destroyed.
 */
package app.ui.panel.drag;

public interface AlbumMediaFragment extends app.ui.base.RendererBean {
    void onShow();
    app.adapter.list.bind.event.listener.Listener getListener();
    void onSelect(app.ui.panel.drag.Panel media);
    void onDestroy();
}
