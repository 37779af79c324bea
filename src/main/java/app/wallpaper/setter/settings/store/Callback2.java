package app.wallpaper.setter.settings.store;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

/**
 * 视频壁纸存储到本地
 */
public final class Callback2 {
    public static final Callback2 INSTANCE = new Callback2();

    public final String getVideoPath(Context context) {
        return CommonSharedPrefs.getString("video_wallpaper_store_sp", context, "sp_key_set_video_wallpaper_video_path", "");
    }
}
