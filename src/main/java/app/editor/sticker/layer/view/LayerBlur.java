package app.editor.sticker.layer.view;

import android.graphics.Bitmap;

import app.ads.image.dialog.ads.banner.BoxBlur;

/**
 * Blurs a layer's picture with the given radius, in the background; a cancelled or released
 * blur gives no result.
 */
public class LayerBlur {
    public final int radius;
    private Bitmap source;
    private volatile boolean cancelled;

    public LayerBlur(int radius) {
        this.radius = radius;
    }

    public void setSource(Bitmap source) {
        this.source = source;
    }

    public Bitmap getResult() {
        Bitmap result = cancelled || source == null ? null : BoxBlur.blur(null, source, radius);
        return cancelled ? null : result;
    }

    public void cancel() {
        cancelled = true;
    }

    public void release() {
        source = null;
    }
}
