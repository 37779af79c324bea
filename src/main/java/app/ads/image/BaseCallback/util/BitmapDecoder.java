package app.ads.image.BaseCallback.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

// Decodes a picture, halved as often as it stays at least the given size when sampling is asked for.
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    public static Bitmap decode(byte[] bytes, int width, int height, boolean sample) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (sample) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int size = 1;
            while (options.outWidth / (size * 2) >= width && options.outHeight / (size * 2) >= height) {
                size *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = size;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
