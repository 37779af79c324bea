package base.camera.common.feature.menu.model.item;

// One choice of a camera menu item: its icon, its icon when on, and its name.
public class SideMenuChoice {
    private final int iconRes;
    private final int selectedIconRes;
    private final String title;

    public SideMenuChoice(int iconRes, int selectedIconRes, String title) {
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getSelectedIconRes() {
        return selectedIconRes;
    }

    public String getTitle() {
        return title;
    }
}
