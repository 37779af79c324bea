/*
 * Reads the saved video wallpaper path from its own "video_wallpaper_store_sp" preference file,
 * using whatever context the caller passes, with an empty string when none is stored.
 */
package app.wallpaper.setter.settings.store;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

/**
 * 视频壁纸存储到本地
 */
public final class VideoWallpaperStore {
    public static final VideoWallpaperStore INSTANCE = new VideoWallpaperStore();

    public final String getVideoPath(Context context) {
        return CommonSharedPrefs.getString("video_wallpaper_store_sp", context, "sp_key_set_video_wallpaper_video_path", "");
    }
}
