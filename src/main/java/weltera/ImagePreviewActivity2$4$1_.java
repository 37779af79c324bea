package weltera;

import com.nornevio.llmbzly.R;

import app.main.core.module.wallpaper.WallpaperResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A finished download: the wallpaper's address is kept and the user is told.
public class ImagePreviewActivity2$4$1_ implements Function1<WallpaperResult, Unit> {
    public final ImagePreviewActivity2 $activity;

    public ImagePreviewActivity2$4$1_(ImagePreviewActivity2 activity) {
        this.$activity = activity;
    }

    @Override
    public Unit invoke(WallpaperResult result) {
        ImagePreviewActivity2.setSavedPath($activity, result.getContent());
        ImagePreviewActivity2.access$dismissLoading($activity);
        ImagePreviewActivity2.access$showToast($activity, $activity.getString(R.string.weltera_wallpaper_downloaded));
        return Unit.INSTANCE;
    }
}
