package app.ads.image.dialog.bitmap.image;

import android.graphics.Bitmap;

// Whether a picture can still be saved or shown.
public final class WatermarkLayer {
    private WatermarkLayer() {
    }

    public static boolean showDialog(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }
}
