/*
 * Single-method callback that receives the panel reported as updated.
 */
package app.ui.panel.drag;

public interface PanelListener {
    void onPanelUpdated(Panel<?> panel);
}
