package weltera.sticker;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.editor.sticker.layer.listener.ApiException;
import app.editor.sticker.layer.listener.MediaListener;
import app.editor.sticker.layer.listener.ResourceIds;

// The photo under the stickers of the sticker view (weltera.StickerView): fitted into the view by
// the scale type, then zoomed and moved by two fingers when zooming is on (or while erasing); the
// view shows it through the image matrix.
public class DrawHelper {
    public final ImageView imageView;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public boolean zoomable = true;
    public boolean eraserEnabled;
    public int pointerCount;
    public ApiException viewDragListener;
    public ResourceIds scaleChangeListener;
    public MediaListener mediaListener;
    public float mediaValue;
    private float lastDistance;
    private float lastMidX;
    private float lastMidY;

    public DrawHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        update();
    }

    public void setEraserEnabled(boolean enabled) {
        eraserEnabled = enabled;
    }

    public void setPointerCount(int count) {
        pointerCount = count;
    }

    public void setViewDragListener(ApiException listener) {
        viewDragListener = listener;
    }

    public void setScaleChangeListener(ResourceIds listener) {
        scaleChangeListener = listener;
    }

    public void setTouchInfo(float value, MediaListener listener) {
        mediaValue = value;
        mediaListener = listener;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType type) {
        if (type != null && type != ImageView.ScaleType.MATRIX) {
            scaleType = type;
            update();
        }
    }

    // The photo is there to show.
    public Drawable label() {
        return imageView.getDrawable();
    }

    public boolean isVisible() {
        return label() != null;
    }

    public void onImageChanged() {
        update();
    }

    // Fits the photo again and forgets the zoom.
    public void update() {
        suppMatrix.reset();
        updateBaseMatrix();
        apply();
    }

    public float getScale() {
        float[] v = new float[9];
        suppMatrix.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    public Matrix getImageMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    // Where the photo is shown in the view, or null with no photo.
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(displayRect);
        return displayRect;
    }

    public RectF getDrawState() {
        return getDisplayRect();
    }

    public RectF getFrameRect() {
        return getDisplayRect();
    }

    public RectF getRect() {
        return getDisplayRect();
    }

    public RectF fetchGroupedPairs() {
        return getDisplayRect();
    }

    public boolean onTouch(MotionEvent event) {
        if (event.getPointerCount() < 2 || !(zoomable || eraserEnabled)) {
            lastDistance = 0;
            return false;
        }
        onMultiTouch(event);
        return true;
    }

    // Two fingers: the photo follows their midpoint and scales with their distance.
    public void onMultiTouch(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return;
        }
        float midX = (event.getX(0) + event.getX(1)) / 2f;
        float midY = (event.getY(0) + event.getY(1)) / 2f;
        float distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && lastDistance > 0) {
            suppMatrix.postTranslate(midX - lastMidX, midY - lastMidY);
            suppMatrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
            apply();
        }
        if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP) {
            lastDistance = 0;
        } else {
            lastDistance = distance;
            lastMidX = midX;
            lastMidY = midY;
        }
    }

    private void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float widthScale = (float) viewWidth / width;
        float heightScale = (float) viewHeight / height;
        float scale;
        if (scaleType == ImageView.ScaleType.CENTER) {
            scale = 1f;
        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            scale = Math.max(widthScale, heightScale);
        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            scale = Math.min(1f, Math.min(widthScale, heightScale));
        } else {
            scale = Math.min(widthScale, heightScale);
        }
        baseMatrix.postScale(scale, scale);
        float dx = (viewWidth - width * scale) / 2f;
        float dy = (viewHeight - height * scale) / 2f;
        if (scaleType == ImageView.ScaleType.FIT_START) {
            dx = 0;
            dy = 0;
        } else if (scaleType == ImageView.ScaleType.FIT_END) {
            dx *= 2;
            dy *= 2;
        }
        baseMatrix.postTranslate(dx + imageView.getPaddingLeft(), dy + imageView.getPaddingTop());
    }

    private void apply() {
        imageView.setImageMatrix(getImageMatrix());
    }
}
