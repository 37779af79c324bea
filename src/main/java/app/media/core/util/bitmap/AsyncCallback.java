package app.media.core.util.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

// Loads a picture (a file path or a content link) at the asked size: the width, and the height that keeps the
// picture's shape when the asked height is 0. Null when it can't be read.
public final class AsyncCallback {
    public static final AsyncCallback app = new AsyncCallback();

    private AsyncCallback() {
    }

    public final Bitmap loadBitmap(Context context, String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(context, path, options);
        if (bitmap == null) {
            return null;
        }
        int h = height > 0 ? height : Math.max(1, Math.round(bitmap.getHeight() * width / (float) bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, h, true);
    }

    private static Bitmap decode(Context context, String path, BitmapFactory.Options options) {
        try (InputStream in = path.contains("://") ? context.getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
