package app.ui.DownloadResult.Keys.data.menu;

import app.ui.DownloadResult.Keys.data.helper.MenuItem;

// The preview's menu panel.
public final class MenuPanel {
    private MenuPanel() {
    }

    // Told when a menu action is tapped, and when the panel's own button is.
    public interface Listener {
        void onItemAction(MenuItem item);

        void onBindData();
    }
}
