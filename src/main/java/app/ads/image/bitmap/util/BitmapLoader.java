package app.ads.image.bitmap.util;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

// Reads how far a photo must be turned to stand upright, from its EXIF orientation.
public final class BitmapLoader {
    private BitmapLoader() {
    }

    public static int getDegree(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
