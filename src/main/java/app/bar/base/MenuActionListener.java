package app.bar.base;

import android.app.Activity;

import androidx.core.content.ContextCompat;

// The title bar of a screen: its title, subtitle and colour, shown together.
public final class MenuActionListener {
    public final Activity activity;
    public String title;
    public String subtitle;
    public int color;

    public MenuActionListener(Activity activity) {
        this.activity = activity;
    }

    public static MenuActionListener of(Activity activity) {
        return new MenuActionListener(activity);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void show() {
        activity.setTitle(subtitle == null || subtitle.isEmpty() ? title : title + " · " + subtitle);
        if (color != 0) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, color));
        }
    }
}
