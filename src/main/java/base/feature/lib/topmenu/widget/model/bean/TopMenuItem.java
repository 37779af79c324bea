package base.feature.lib.topmenu.widget.model.bean;

import java.util.List;

// A top-menu item: its choices, the one in use, whether it is checked and shown; a tap moves it
// to the next choice.
public class TopMenuItem {
    private final List<TopMenuChoice> items;
    private final boolean checked;
    private final boolean visible;
    private int index;

    public TopMenuItem(List<TopMenuChoice> items, boolean checked, boolean visible) {
        this.items = items;
        this.checked = checked;
        this.visible = visible;
    }

    public List<TopMenuChoice> getItems() {
        return items;
    }

    public int getIndex() {
        return index;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isVisible() {
        return visible;
    }

    public void onClick() {
        index = (index + 1) % items.size();
    }
}
