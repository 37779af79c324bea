package base.camera.common.feature.menu;

import java.util.List;

import base.camera.common.feature.menu.model.item.BaseCallback;

// The items of a camera menu, and whether it is open.
public class MenuConfig {
    private final List<BaseCallback> menuItems;
    private boolean expanded;

    public MenuConfig(List<BaseCallback> menuItems) {
        this.menuItems = menuItems;
    }

    public List<BaseCallback> getMenuItems() {
        return menuItems;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
