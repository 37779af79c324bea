package weltera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

// Shows the picture with its blurred background: the blur (brightened or darkened, 50 unchanged)
// everywhere but the subject mask, where the picture stays sharp. While touched it shows the
// picture as it was.
public final class MaskPaintView extends View {
    public Bitmap bitmap;
    public Bitmap blurBitmap;
    public Bitmap maskBitmap;
    public int brightness = 50;
    public int blurType;
    public boolean touching;
    public final Matrix fit = new Matrix();
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public MaskPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public final void setMaskBitmap(Bitmap maskBitmap) {
        this.maskBitmap = maskBitmap;
        invalidate();
    }

    public final void setBrightness(int brightness) {
        this.brightness = brightness;
        invalidate();
    }

    public final void setBlurBitmap(Bitmap blurBitmap, int brightness, int blurType) {
        this.blurBitmap = blurBitmap;
        this.brightness = brightness;
        this.blurType = blurType;
        invalidate();
    }

    // Kotlin's default-argument form: bit 2 leaves the brightness at 50, bit 4 the type at 0.
    public static void setBlurBitmap$default(MaskPaintView view, Bitmap blurBitmap, int brightness, int blurType, int mask, Object marker) {
        view.setBlurBitmap(blurBitmap, (mask & 2) != 0 ? 50 : brightness, (mask & 4) != 0 ? 0 : blurType);
    }

    public final void onTouchDown() {
        touching = true;
        invalidate();
    }

    public final void onTouchUp() {
        touching = false;
        invalidate();
    }

    public final void clear() {
        bitmap = null;
        blurBitmap = null;
        maskBitmap = null;
        invalidate();
    }

    // The picture with its blurred background, at the picture's size (null without a picture).
    public final Bitmap getResultBitmap() {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        compose(new Canvas(result));
        return result;
    }

    private void compose(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, paint);
        if (blurBitmap == null || touching) {
            return;
        }
        int layer = canvas.saveLayer(0, 0, bitmap.getWidth(), bitmap.getHeight(), null);
        Paint blur = new Paint(paint);
        float shift = (brightness - 50) * 2.55F;
        blur.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                1, 0, 0, 0, shift, 0, 1, 0, 0, shift, 0, 0, 1, 0, shift, 0, 0, 0, 1, 0})));
        canvas.drawBitmap(blurBitmap, null, new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), blur);
        if (maskBitmap != null) {
            Paint cut = new Paint();
            cut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(maskBitmap, null, new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), cut);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float scale = Math.min(getWidth() * 1F / bitmap.getWidth(), getHeight() * 1F / bitmap.getHeight());
        fit.setScale(scale, scale);
        fit.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        canvas.save();
        canvas.concat(fit);
        compose(canvas);
        canvas.restore();
    }
}
