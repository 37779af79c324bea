package app.effects.Callback2.Callback2.Callback2.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

// Stand-in (watermark layer engine, not rebuilt): a picture of the given size that its layer draws into.
public final class LayerCanvas {
    private Bitmap bitmap;

    public LayerCanvas(int width, int height) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public void setLayer(OverlayLayer layer) {
        layer.target = new Canvas(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void clear() {
        bitmap = null;
    }
}
