package app.editor.sticker.layer.view.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.editor.sticker.core.bitmap.BitmapHelper;
import app.editor.sticker.layer.item.source.config.ItemConfig;

// In the layer editor's contract: what applying a filter to the editing view gives: the watermark
// layer over the photo. It stands in the bottom right corner of the shown photo, a quarter of its
// width, until it is moved; a watermark that is not editable takes no touches.
public class StringDecoder extends WatermarkLayer {
    public final BitmapHelper helper;
    public Bitmap bitmap;
    public boolean gestureDetector;
    public boolean placed;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public StringDecoder(BitmapHelper helper, Bitmap bitmap) {
        this.helper = helper;
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
    }

    public void setActiveHandle(ItemConfig config, boolean editable) {
        helper.refresh(config);
        gestureDetector = !editable;
    }

    public BitmapHelper refresh2() {
        return helper;
    }

    // The photo changed: the watermark is placed again on its next draw.
    public void onBitmapChanged() {
        placed = false;
    }

    public void onChange() {
        placed = false;
    }

    // Where the photo is shown; the watermark is placed in its bottom right corner once.
    public void onDrawStateChanged(RectF shown) {
        if (placed || shown == null || bitmap == null || shown.width() <= 0) {
            return;
        }
        float scale = shown.width() / 4f / bitmap.getWidth();
        getMatrix().setScale(scale, scale);
        getMatrix().postTranslate(shown.right - bitmap.getWidth() * scale, shown.bottom - bitmap.getHeight() * scale);
        placed = true;
    }

    // The shorter side of the watermark as it is shown.
    public float getMinSize() {
        return Math.min(getWidth(), getHeight()) * getScaleFactor(getMatrix());
    }

    @Override
    public void draw(Canvas canvas, int mode) {
        if (bitmap == null || bitmap.isRecycled() || hidden) {
            return;
        }
        paint.setAlpha(getAlpha());
        canvas.drawBitmap(bitmap, getMatrix(), paint);
    }
}
