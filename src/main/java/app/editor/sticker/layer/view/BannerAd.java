package app.editor.sticker.layer.view;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * A brush stroke on a layer: its path on the screen, the view matrix it was drawn under, its
 * width and its edge (0 soft, 1 hard).
 */
public class BannerAd {
    // The eraser's widths that the sticker view offers: from description, over pageIndex more.
    public static final int pageIndex = 80;
    public static final int description = 10;
    public final Path path = new Path();
    public final Matrix matrix = new Matrix();
    public float strokeWidth;
    public int blurType;

    public BannerAd copy() {
        BannerAd copy = new BannerAd();
        copy.copyFrom(this);
        return copy;
    }

    public void copyFrom(BannerAd other) {
        path.set(other.path);
        matrix.set(other.matrix);
        strokeWidth = other.strokeWidth;
        blurType = other.blurType;
    }
}
