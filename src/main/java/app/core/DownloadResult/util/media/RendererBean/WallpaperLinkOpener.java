package app.core.DownloadResult.util.media.RendererBean;

import android.content.Context;
import android.content.Intent;

import app.main.core.module.wallpaper.WallpaperRepository;
import kotlin.Pair;
import weltera.ImagePreviewActivity2;

// Opens the wallpaper preview on the wallpaper that a link names (id, picture address, name).
public final class WallpaperLinkOpener {
    private WallpaperLinkOpener() {
    }

    public static void open(Context context, String id, String url, String name) {
        Pair<Integer, ?> found = WallpaperRepository.Companion.getInstance().find(id == null ? "" : id,
                url == null ? "" : url, name == null ? "" : name);
        if (found == null) {
            return;
        }
        WallpaperRepository.Companion.getInstance().setCurrent((app.main.core.module.wallpaper.WallpaperItem) found.getSecond());
        context.startActivity(new Intent(context, ImagePreviewActivity2.class));
    }
}
