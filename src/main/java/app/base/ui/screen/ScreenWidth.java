package app.base.ui.screen;

import android.content.res.Resources;

// The width of the screen, in pixels, that overlays are sized by.
public final class ScreenWidth {
    private ScreenWidth() {
    }

    public static float getScale() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
