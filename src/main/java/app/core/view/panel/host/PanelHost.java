package app.core.view.panel.host;

import android.view.View;

/**
 * The view that holds a panel; BasePanel keeps it as its parent.
 */
public class PanelHost {
    public View view;
}
