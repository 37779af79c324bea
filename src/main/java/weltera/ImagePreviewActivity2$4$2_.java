package weltera;

import com.nornevio.llmbzly.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// A failed download: the user is told.
public class ImagePreviewActivity2$4$2_ implements Function0<Unit> {
    public final ImagePreviewActivity2 $activity;

    public ImagePreviewActivity2$4$2_(ImagePreviewActivity2 activity) {
        this.$activity = activity;
    }

    @Override
    public Unit invoke() {
        ImagePreviewActivity2.access$dismissLoading($activity);
        ImagePreviewActivity2.access$showToast($activity, $activity.getString(R.string.weltera_wallpaper_download_failed));
        return Unit.INSTANCE;
    }
}
