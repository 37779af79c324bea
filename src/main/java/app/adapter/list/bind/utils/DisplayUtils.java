package app.adapter.list.bind.utils;

import android.graphics.Point;
import android.util.DisplayMetrics;

import app.AppContextHolder;

public final class DisplayUtils {

    // The display's size in pixels.
    public static Point getDisplaySize() {
        DisplayMetrics metrics = AppContextHolder.getContext().getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
