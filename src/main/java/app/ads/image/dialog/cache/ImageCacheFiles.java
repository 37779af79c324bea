package app.ads.image.dialog.cache;

import android.content.Context;

import java.io.File;

// Files that the image screens keep in the app's cache folder.
public final class ImageCacheFiles {
    private ImageCacheFiles() {
    }

    public static String getCachePath(Context context, String name) {
        return new File(context.getCacheDir(), name).getPath();
    }
}
