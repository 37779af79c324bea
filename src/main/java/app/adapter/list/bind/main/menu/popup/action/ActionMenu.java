package app.adapter.list.bind.main.menu.popup.action;

// A popup menu's action, which a menu listener (guide/core/pager/MenuActionListener) is told.
public class ActionMenu {
}
