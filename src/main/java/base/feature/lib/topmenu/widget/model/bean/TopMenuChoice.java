package base.feature.lib.topmenu.widget.model.bean;

// One choice of a top-menu item: its icon, and its icon when checked.
public class TopMenuChoice {
    private final int icon;
    private final int checkedIcon;

    public TopMenuChoice(int icon, int checkedIcon) {
        this.icon = icon;
        this.checkedIcon = checkedIcon;
    }

    public int getIcon() {
        return icon;
    }

    public int getCheckedIcon() {
        return checkedIcon;
    }
}
