package base.camera.common.feature.menu;

import java.util.List;

import base.camera.common.feature.menu.model.item.SideMenuItem;

// The items of a camera menu, and whether it is open.
public class MenuConfig {
    private final List<SideMenuItem> menuItems;
    private boolean expanded;

    public MenuConfig(List<SideMenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    public List<SideMenuItem> getMenuItems() {
        return menuItems;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
