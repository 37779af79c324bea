/*
 * Single-method contract that receives a DownloadResult through onAction.
 */
package app.ui.panel.drag;

public interface MenuActionListener extends app.ui.base.RendererBean {
    void onAction(app.adapter.list.bind.download.result.DownloadResult bean);
}
