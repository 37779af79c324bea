package app.ads.image.BaseCallback.util;

import android.content.Context;

// The screen's size in pixels, the largest a picture needs to be shown.
public final class ScreenSize {
    private ScreenSize() {
    }

    public static int width(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int height(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
