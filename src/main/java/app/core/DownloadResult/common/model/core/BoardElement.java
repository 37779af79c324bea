package app.core.DownloadResult.common.model.core;

import android.graphics.Rect;

// One element of the camera's element board: its id, its icon, where it stands on the board, and whether it is
// slid out (1) or back in (0); on the drag layer, its slot in the top sheet (0: on the board) and whether it is selected.
public class BoardElement {
    private final int id;
    private final int icon;
    private final Rect bounds;
    private int slideState;
    private int slot;
    private boolean selected;

    public BoardElement(int id, int icon, Rect bounds) {
        this.id = id;
        this.icon = icon;
        this.bounds = bounds;
    }

    public final int getId() {
        return id;
    }

    public final int getIcon() {
        return icon;
    }

    public final Rect getBounds() {
        return bounds;
    }

    public final void setSlideState(int slideState) {
        this.slideState = slideState;
    }

    public final Rect getRect() {
        return bounds;
    }

    // Its name in the drag layer's events.
    public final String getTag() {
        return String.valueOf(id);
    }

    public final boolean isTopSheet() {
        return slot > 0;
    }

    public final int getSlot() {
        return slot;
    }

    public final void setSlot(int slot) {
        this.slot = slot;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
