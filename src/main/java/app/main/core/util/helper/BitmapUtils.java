package app.main.core.util.helper;

import android.graphics.Bitmap;

import app.ads.image.BaseCallback.util.BitmapDecoder;

// Decodes a picture's bytes no larger than needed for the given size.
public final class BitmapUtils {
    private BitmapUtils() {
    }

    // atLeast: halved as often as the picture stays at least that size (else decoded whole), as BitmapDecoder does.
    public static Bitmap decodeSampled(byte[] content, int width, int height, boolean atLeast) {
        return BitmapDecoder.decode(content, width, height, atLeast);
    }
}
