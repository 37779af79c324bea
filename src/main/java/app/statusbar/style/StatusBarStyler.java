package app.statusbar.style;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

// Styles an activity's status bar: shown or hidden, its colour, and light or dark text.
public final class StatusBarStyler {
    private final Activity activity;
    private boolean visible = true;
    private int titleBarColor;
    private int textColor;

    private StatusBarStyler(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarStyler create(Activity activity) {
        return new StatusBarStyler(activity);
    }

    public StatusBarStyler setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public StatusBarStyler setTitleBarColor(int colorRes) {
        this.titleBarColor = colorRes;
        return this;
    }

    public StatusBarStyler setTextColor(int colorRes) {
        this.textColor = colorRes;
        return this;
    }

    public void apply() {
        Window window = activity.getWindow();
        if (!visible) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (titleBarColor != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, titleBarColor));
        }
        if (textColor != 0) {
            int color = ContextCompat.getColor(activity, textColor);
            boolean darkText = (Color.red(color) + Color.green(color) + Color.blue(color)) / 3 < 128;
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
