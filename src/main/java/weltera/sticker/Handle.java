package weltera.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import app.editor.sticker.layer.view.Function2;
import app.editor.sticker.layer.view.model.WatermarkLayer;

// A control icon at a corner of the selected sticker of the sticker view (weltera.StickerView):
// its picture, the corner it stands at (type 0 to 3), where it stands (centre and matrix), and
// the operation that a touch on it runs on the view.
public class Handle {
    public final Drawable drawable;
    public final int type;
    public final Matrix matrix = new Matrix();
    public app.editor.sticker.layer.view.operation.LayerOperation action;
    public WatermarkLayer sticker;
    public float centerX;
    public float centerY;
    public int mode;

    public Handle(Drawable drawable, int type) {
        this.drawable = drawable;
        this.type = type;
    }

    // The operation that a touch on the icon runs.
    public void downX(app.editor.sticker.layer.view.operation.LayerOperation action) {
        this.action = action;
    }

    public int getType() {
        return type;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public WatermarkLayer getSticker() {
        return sticker;
    }

    public void setSticker(WatermarkLayer sticker) {
        this.sticker = sticker;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public int getWidth() {
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    public int getHeight() {
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    public float getMinSize() {
        return Math.min(getWidth(), getHeight());
    }

    public void setCenterX(float x) {
        centerX = x;
    }

    public void setCenterY(float y) {
        centerY = y;
    }

    public float refreshSelected() {
        return centerX;
    }

    public float activeHandle() {
        return centerY;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getRadius() {
        return cacheJsonArray();
    }

    // A tap on the icon runs its operation as a lift of the finger.
    public void onTap(Function2 view, MotionEvent event) {
        onHandleTouch(view, event);
    }

    // The radius within which a touch hits the icon.
    public float cacheJsonArray() {
        return getWidth() / 2f;
    }

    public void draw(Canvas canvas, Paint paint) {
        drawIcon(canvas, paint);
    }

    public void drawIcon(Canvas canvas, Paint paint) {
        if (drawable == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    public void onActionDown(Function2 view, MotionEvent event) {
        if (action != null) {
            action.onActionDown(view, event);
        }
    }

    public void onActionMove(Function2 view, MotionEvent event) {
        if (action != null) {
            action.onActionMove(view, event);
        }
    }

    // The finger is lifted on the icon.
    public void onHandleTouch(Function2 view, MotionEvent event) {
        if (action != null) {
            action.onActionUp(view, event);
        }
    }
}
