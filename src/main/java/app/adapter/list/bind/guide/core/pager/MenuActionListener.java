/*
 * Callback for an ActionMenu: a click, a selection by index, and dismissal.
 */
package app.adapter.list.bind.guide.core.pager;

import app.adapter.list.bind.main.menu.popup.action.ActionMenu;

public interface MenuActionListener {
    void onClick(ActionMenu View);

    void onSelected(ActionMenu View, int index);

    void onDismiss();
}
