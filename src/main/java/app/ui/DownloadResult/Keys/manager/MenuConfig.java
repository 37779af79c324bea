package app.ui.DownloadResult.Keys.manager;

import java.util.ArrayList;

import app.ui.DownloadResult.Keys.data.helper.MenuItem;

// The preview's menu actions as the remote configuration gives them; none until it has.
public final class MenuConfig {
    private static final MenuConfig INSTANCE = new MenuConfig();

    public final ArrayList<MenuItem> menus = new ArrayList<>();

    public static MenuConfig getInstance() {
        return INSTANCE;
    }

    public ArrayList<MenuItem> getMenus() {
        return new ArrayList<>(menus);
    }
}
