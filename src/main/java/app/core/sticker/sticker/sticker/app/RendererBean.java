package app.core.sticker.sticker.sticker.app;

import android.graphics.ColorMatrix;

/**
 * A layer's colour adjustment: one colour matrix; adjustments added to it apply after it.
 */
public class RendererBean {
    public final ColorMatrix colorMatrix = new ColorMatrix();

    public void copyFrom(RendererBean other) {
        colorMatrix.set(other.colorMatrix);
    }

    public void add(RendererBean other) {
        colorMatrix.postConcat(other.colorMatrix);
    }
}
