package base.util.common.tools.misc;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.AppContextHolder;

// The camera menus' "new" mark on the preview button: shown until the preview is first opened.
public final class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public boolean isBadgeEnabled() {
        return CommonSharedPrefs.getBoolean("camera_menu", AppContextHolder.getContext(), "badge", true);
    }

    public void setBadgeEnabled(boolean enabled) {
        CommonSharedPrefs.putBoolean("camera_menu", AppContextHolder.getContext(), "badge", enabled);
    }
}
