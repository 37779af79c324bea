/*
 * Single-method contract that is called with a Panel to guard it.
 */
package app.ui.panel.drag;

public interface ClickGuard extends app.ui.base.RendererBean {
    void onGuard(app.ui.panel.drag.Panel panel);
}
