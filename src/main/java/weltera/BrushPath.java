package weltera;

import android.graphics.Paint;
import android.graphics.Path;

// A stroke drawn on a sticker of the sticker view (StickerView): its path, colour, width and mode.
public class BrushPath {
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int mode;

    public BrushPath(int color, int size, int mode) {
        this.mode = mode;
        paint.setColor(color);
        paint.setStrokeWidth(size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    // Strokes fade in up to this alpha.
    public static int getMaxAlpha() {
        return 255;
    }
}
