package base.camera.common.feature.menu.model.item;

import java.util.List;

// A camera menu item: its choices, the one in use, whether it is on and shown; a tap moves it
// to the next choice.
public class SideMenuItem {
    private final List<SideMenuChoice> items;
    private final boolean toggled;
    private final boolean visible;
    private int index;

    public SideMenuItem(List<SideMenuChoice> items, boolean toggled, boolean visible) {
        this.items = items;
        this.toggled = toggled;
        this.visible = visible;
    }

    public List<SideMenuChoice> getItems() {
        return items;
    }

    public int getIndex() {
        return index;
    }

    public boolean isToggled() {
        return toggled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void onClick() {
        index = (index + 1) % items.size();
    }
}
