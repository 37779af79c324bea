package app.base.common.util.media.cover;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

// Reads the photo at a path, at most about 1080 pixels wide; null when there is none.
public final class SourceBitmapLoader {
    public interface Callback {
        void onLoaded(Bitmap bitmap);
    }

    private SourceBitmapLoader() {
    }

    public static void loadBitmap(Context context, String path, Callback callback) {
        Bitmap bitmap = null;
        if (path != null) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = Math.max(1, bounds.outWidth / 1080);
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        callback.onLoaded(bitmap);
    }
}
