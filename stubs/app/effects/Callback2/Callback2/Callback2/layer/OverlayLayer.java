package app.effects.Callback2.Callback2.Callback2.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.effects.Callback2.Callback2.Callback2.config.LayerConfig;

// Stand-in (watermark layer engine, not rebuilt): draws the picture into its canvas; the overlay that its settings
// describe is the engine's, so none is drawn over it.
public final class OverlayLayer {
    public final LayerConfig config;
    Canvas target;

    public OverlayLayer(LayerConfig config) {
        this.config = config;
    }

    public void draw(Bitmap bitmap, boolean flag) {
        if (target != null) {
            target.drawBitmap(bitmap, 0f, 0f, null);
        }
    }

    public void release() {
        target = null;
    }
}
