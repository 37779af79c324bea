package app.wallpaper.core.util;

import app.wallpaper.setter.settings.store.RendererBean;

// Before a picture is set: the live wallpaper's pending result token is dropped, so that a late
// answer of the live wallpaper is not taken for this picture's.
public final class WallpaperPreparation {
    private WallpaperPreparation() {
    }

    public static void prepare() {
        RendererBean.INSTANCE.create().setCurrentWallpaperTokenValue("");
    }
}
