package app.adapter.panel.bind;

// An item of a panel's menu: its id, its title and its icons (plain and selected).
public final class PanelMenuItem {
    public final int id;
    public final String title;
    public final int icon;
    public final int selectedIcon;

    public PanelMenuItem(int id, String title, int icon, int selectedIcon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
    }
}
