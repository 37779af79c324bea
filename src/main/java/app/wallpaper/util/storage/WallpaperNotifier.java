package app.wallpaper.util.storage;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

// Tells the media store of a saved wallpaper file, so galleries show it.
public final class WallpaperNotifier {
    private WallpaperNotifier() {
    }

    public static void notifyWallpaperSaved(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
