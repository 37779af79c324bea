package base.feature.lib.topmenu.widget;

import java.util.List;

import base.feature.lib.topmenu.widget.model.bean.TopMenuItem;

// The items of the top menu, and whether the menu is on.
public class MenuConfig {
    private final List<TopMenuItem> entries;
    private boolean selected;

    public MenuConfig(List<TopMenuItem> entries) {
        this.entries = entries;
    }

    public List<TopMenuItem> getEntries() {
        return entries;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
