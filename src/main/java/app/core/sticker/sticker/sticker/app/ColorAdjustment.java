package app.core.sticker.sticker.sticker.app;

import android.graphics.ColorMatrix;

/**
 * A layer's colour adjustment: one colour matrix; adjustments added to it apply after it.
 */
public class ColorAdjustment {
    public final ColorMatrix colorMatrix = new ColorMatrix();

    public void copyFrom(ColorAdjustment other) {
        colorMatrix.set(other.colorMatrix);
    }

    public void add(ColorAdjustment other) {
        colorMatrix.postConcat(other.colorMatrix);
    }
}
