package app.core.slot.common.config;

import app.AppContextHolder;
import app.core.DownloadResult.util.theme.ThemeHelper;

// Settings of the home header: the new-tag feed switch, read from the local setting file of the
// remote config ("remote_config", off without one), and whether the status bar takes dark text
// (the dark theme).
public final class AppConfig {
    private AppConfig() {
    }

    public static boolean isFeedNewTag() {
        return AppContextHolder.getContext().getSharedPreferences("remote_config", 0).getBoolean("feed_new_tag", false);
    }

    public static boolean getDeepLink() {
        return ThemeHelper.isDarkTheme(AppContextHolder.getContext());
    }
}
