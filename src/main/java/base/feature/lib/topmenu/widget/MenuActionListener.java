package base.feature.lib.topmenu.widget;

import base.feature.lib.topmenu.widget.model.bean.TopMenuItem;

// Told when a top-menu item is tapped.
public interface MenuActionListener {
    void onItemClick(TopMenuItem item);
}
