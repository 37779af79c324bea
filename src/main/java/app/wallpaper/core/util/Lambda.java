package app.wallpaper.core.util;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;

import app.AppContextHolder;
import app.wallpaper.picture.PictureWallpaperService;
import app.wallpaper.setter.settings.store.RendererBean;

// Whether the app's live wallpaper is the one running, and which screen type it shows now.
public final class Lambda {
    private Lambda() {
    }

    public static boolean isEnabled() {
        WallpaperInfo info = WallpaperManager.getInstance(AppContextHolder.getContext()).getWallpaperInfo();
        return info != null && PictureWallpaperService.class.getName().equals(info.getServiceName());
    }

    public static boolean isFlagEnabled(int flag) {
        return RendererBean.INSTANCE.create().getCurrentWallpaperTypeValue() == flag;
    }
}
