package app.main.Callback2.graphics.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

// Saves a picture as a JPEG of the given quality; false when it can't be written.
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static boolean save(Context context, Bitmap bitmap, String path, int quality) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
