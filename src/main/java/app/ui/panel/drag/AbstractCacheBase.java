/*
 * Contract holding a drag Panel through a getter and setter, with attach and detach callbacks.
 */
package app.ui.panel.drag;

public interface AbstractCacheBase extends app.ui.base.RendererBean {
    app.ui.panel.drag.Panel getPanel();
    void setPanel(app.ui.panel.drag.Panel panel);
    void onAttach();
    void onDetach();
}
