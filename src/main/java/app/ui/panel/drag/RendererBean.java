/*
 * Adds to the base DownloadResult type a render callback that takes a drag Panel.
 */
package app.ui.panel.drag;

public interface RendererBean extends app.ui.base.DownloadResult {
    void onRender(app.ui.panel.drag.Panel drag);
}
