package app.video.wallpaper;

import android.content.Context;

import app.wallpaper.setter.settings.store.RendererBean;
import app.wallpaper.live.service.api.Callback2;

public final class BaseCallback {
    public static final BaseCallback INSTANCE = new BaseCallback();

    // Picks the engine implementation for the configured wallpaper type
    public static final Callback2 create(Context context) {
	    // Type 1 gets the picture renderer. Type 0 and any unknown value fall back to
	    // the video engine.
	    int type = RendererBean.INSTANCE.create().getCurrentWallpaperTypeValue();
	    if (type == 0) {
	        return new app.video.wallpaper.engine.impl.VideoEngineImpl(context);
        } else if (type == 1) {
	        return new PictureEngineImpl(context);
        }
	    return new app.video.wallpaper.engine.impl.VideoEngineImpl(context);
    }
}
