/*
 * Keeps the current wallpaper token and type, plus locker video, preview and wallpaper paths, in
 * the "sp_wallpaper" preference file through CommonSharedPrefs, looking up the context from
 * AppContextHolder on every call. Callers get the shared object through INSTANCE.create(), which
 * returns the value held by Holder. The class has no fields of its own, so all state lives in
 * preferences and any instance reads and writes the same entries. Reading the locker video path
 * goes through VideoWallpaperStore, which uses its own file and key.
 */
package app.wallpaper.setter.settings.store;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.AppContextHolder;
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
        /**
         * The one RendererBean handed out by Factory.create, built when Holder is first
         * initialised.
         */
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
        CommonSharedPrefs.putString("sp_wallpaper", AppContextHolder.getContext(), "sp_key_current_wallpaper_token", token);
    }

    public final String getCurrentWallpaperToken() {
        // Returns an empty string when no token has been saved.
        return CommonSharedPrefs.getString("sp_wallpaper", AppContextHolder.getContext(), "sp_key_current_wallpaper_token", "");
    }

    public final void setCurrentWallpaperType(int type) {
        CommonSharedPrefs.putInt("sp_wallpaper", AppContextHolder.getContext(), "SP_KEY_CURRENT_WALLPAPER_TYPE", type);
    }

    public final int getCurrentWallpaperTypeValue() {
        // Falls back to 2 when no type has been stored.
        return CommonSharedPrefs.getInt("sp_wallpaper", AppContextHolder.getContext(), "SP_KEY_CURRENT_WALLPAPER_TYPE", 2);
    }

    public final void setLockerType(int type) {
        CommonSharedPrefs.putInt("sp_wallpaper", AppContextHolder.getContext(), "sp_key_locker_type", type);
    }

    public final void setLockerVideoPath(String videoPath) {
        // A null path is stored as an empty string, so this entry never holds null.
        CommonSharedPrefs.putString("sp_wallpaper", AppContextHolder.getContext(), "sp_key_locker_video_path", videoPath == null ? "" : videoPath);
    }

    public final String getLockerVideoPath() {
        // Reads VideoWallpaperStore's file and key, not the sp_key_locker_video_path entry that
        // setLockerVideoPath writes.
        return VideoWallpaperStore.INSTANCE.getVideoPath(AppContextHolder.getContext());
    }

    public final void setLockerVideoPreviewPath(String videoPreviewPath) {
        // Uses the same null-to-empty mapping as setLockerVideoPath.
        CommonSharedPrefs.putString("sp_wallpaper", AppContextHolder.getContext(), "sp_key_locker_video_preview_path", videoPreviewPath == null ? "" : videoPreviewPath);
    }

    public final void setLockerWallpaperPath(String wallpaperPath) {
        CommonSharedPrefs.putString("sp_wallpaper", AppContextHolder.getContext(), "sp_key_locker_wallpaper_path", wallpaperPath == null ? "" : wallpaperPath);
    }
}
