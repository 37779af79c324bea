package app.core.DownloadResult.common.model.core;

import android.graphics.Rect;

// One element of the camera's element board: its id, its icon, where it stands on the board, and whether it is
// slid out (1) or back in (0).
public class Continuation {
    private final int id;
    private final int icon;
    private final Rect bounds;
    private int slideState;

    public Continuation(int id, int icon, Rect bounds) {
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
}
