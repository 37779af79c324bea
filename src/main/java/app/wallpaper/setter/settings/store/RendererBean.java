package app.wallpaper.setter.settings.store;

import base.app.info.AppUtils;
import base.util.prefs.ResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RendererBean {
    public static final Factory INSTANCE = new Factory(null);

    public RendererBean() {
    }

    public RendererBean(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * 单例
     */
    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
        public static final RendererBean HOLDER_VALUE = new RendererBean(null);

        public final RendererBean getInstance() {
            return HOLDER_VALUE;
        }
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final RendererBean create() {
            return Holder.INSTANCE.getInstance();
        }
    }

    public final void setCurrentWallpaperTokenValue(String token) {
        ResourceIds.putString(AppUtils.getAppContext(), "sp_wallpaper", "sp_key_current_wallpaper_token", token);
    }

    public final String getCurrentWallpaperToken() {
        return ResourceIds.listener(AppUtils.getAppContext(), "sp_wallpaper", "sp_key_current_wallpaper_token", "");
    }

    public final void setCurrentWallpaperType(int type) {
        ResourceIds.putInt(AppUtils.getAppContext(), "sp_wallpaper", "SP_KEY_CURRENT_WALLPAPER_TYPE", type);
    }

    public final int getCurrentWallpaperTypeValue() {
        return ResourceIds.thread(AppUtils.getAppContext(), "sp_wallpaper", "SP_KEY_CURRENT_WALLPAPER_TYPE", 2);
    }

    public final void setLockerType(int type) {
        ResourceIds.putInt(AppUtils.getAppContext(), "sp_wallpaper", "sp_key_locker_type", type);
    }

    public final void setLockerVideoPath(String videoPath) {
        ResourceIds.putString(AppUtils.getAppContext(), "sp_wallpaper", "sp_key_locker_video_path", videoPath == null ? "" : videoPath);
    }

    public final String getLockerVideoPath() {
        return Callback2.INSTANCE.getVideoPath(AppUtils.getAppContext());
    }

    public final void setLockerVideoPreviewPath(String videoPreviewPath) {
        ResourceIds.putString(AppUtils.getAppContext(), "sp_wallpaper", "sp_key_locker_video_preview_path", videoPreviewPath == null ? "" : videoPreviewPath);
    }

    public final void setLockerWallpaperPath(String wallpaperPath) {
        ResourceIds.putString(AppUtils.getAppContext(), "sp_wallpaper", "sp_key_locker_wallpaper_path", wallpaperPath == null ? "" : wallpaperPath);
    }
}
