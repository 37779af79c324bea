package app.adapter.list.bind.util;

import android.graphics.Point;
import android.util.DisplayMetrics;

import app.AppContextHolder;

// The size of the device's screen in pixels.
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static Point getScreenSize() {
        DisplayMetrics metrics = AppContextHolder.getContext().getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
