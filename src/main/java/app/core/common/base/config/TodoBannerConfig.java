package app.core.common.base.config;

import android.content.res.Resources;

import com.nornevio.llmbzly.R;

import app.AppContextHolder;

// The settings of the pending-photo banner: whether it shows, its title, its close icon and
// how many minutes a pending photo waits (res/values/weltera.xml).
public final class TodoBannerConfig {
    private TodoBannerConfig() {
    }

    private static Resources resources() {
        return AppContextHolder.getContext().getResources();
    }

    public static CharSequence getTitle() {
        return resources().getText(R.string.weltera_todo_title);
    }

    public static boolean showCloseIcon() {
        return resources().getBoolean(R.bool.weltera_todo_close_icon);
    }

    public static long getLimitMinutes() {
        return resources().getInteger(R.integer.weltera_todo_limit_minutes);
    }

    public static boolean isEnabled() {
        return resources().getBoolean(R.bool.weltera_todo_enabled);
    }
}
