package app.core.view.panel.host;

/**
 * The view that holds a panel; BasePanel keeps it as its parent.
 */
public interface PanelHost {
}
