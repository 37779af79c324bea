package app.main.core.util.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

// Decodes a picture's bytes no larger than needed for the given size.
public final class BitmapUtils {
    private BitmapUtils() {
    }

    // atLeast: the picture stays at least that size (else at most that size).
    public static Bitmap decodeSampled(byte[] content, int width, int height, boolean atLeast) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(content, 0, content.length, options);
        int sample = 1;
        while (atLeast ? options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height
                : options.outWidth / sample > width || options.outHeight / sample > height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(content, 0, content.length, options);
    }
}
