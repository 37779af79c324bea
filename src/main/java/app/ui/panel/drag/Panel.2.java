package app.ui.panel.drag;

/**
 * Extends app.ui.base.DownloadResult, which is a different type from the DownloadResult that
 * MenuActionListener receives.
 */
public interface Panel extends app.ui.base.DownloadResult {
    void onDrag(app.ui.panel.drag.Panel view);
}
