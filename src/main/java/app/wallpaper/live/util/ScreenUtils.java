package app.wallpaper.live.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import app.AppContextHolder;

// The size of the whole screen, system bars included.
public final class ScreenUtils {
    public static final ScreenUtils INSTANCE = new ScreenUtils();

    private ScreenUtils() {
    }

    public final Point getScreenSize() {
        Point size = new Point();
        WindowManager manager = (WindowManager) AppContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getRealSize(size);
        return size;
    }
}
