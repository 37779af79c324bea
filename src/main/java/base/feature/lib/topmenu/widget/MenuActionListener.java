package base.feature.lib.topmenu.widget;

import base.feature.lib.topmenu.widget.model.bean.BaseCallback;

// Told when a top-menu item is tapped.
public interface MenuActionListener {
    void onItemClick(BaseCallback item);
}
