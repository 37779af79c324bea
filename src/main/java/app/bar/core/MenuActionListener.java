package app.bar.core;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

// A screen's status bar: its colours, light icons, full screen or hidden; init applies them.
public final class MenuActionListener {
    public final Activity activity;
    public int background;
    public int statusColor;
    public boolean fullscreen;
    public boolean lightStatusBar;
    public int flags;

    public MenuActionListener(Activity activity) {
        this.activity = activity;
    }

    public static MenuActionListener getInstance(Activity activity) {
        return new MenuActionListener(activity);
    }

    public void setBackground(int colorRes) {
        background = colorRes;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    public void setStatusColor(int colorRes) {
        statusColor = colorRes;
    }

    public void setLightStatusBar(boolean light) {
        lightStatusBar = light;
    }

    public void init() {
        Window window = activity.getWindow();
        if (background != 0) {
            window.getDecorView().setBackgroundColor(ContextCompat.getColor(activity, background));
        }
        if (statusColor != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, statusColor));
        }
        if (fullscreen || (flags & StatusBarFlags.FLAG_HIDE_STATUS_BAR) != 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (lightStatusBar) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
