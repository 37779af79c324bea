package weltera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import app.editor.sticker.layer.config.Options;
import app.editor.sticker.layer.view.StickerHost;
import app.editor.sticker.layer.view.model.BitmapSticker;
import app.editor.sticker.layer.view.model.Continuation;
import app.editor.sticker.layer.view.model.EditableSticker;

public class StickerView extends AppCompatImageView implements StickerHost {
    /**
     * 选中的图层
     */
    public Sticker selectedSticker;

    public boolean locked;
    public boolean hideControls = false;

    public PointF pivotPoint = new PointF();
    public Bitmap currentBitmap;


    public LinkedList<Continuation> pendingItems = new LinkedList<>();
    public final List<Handle> handles = new ArrayList<>(4);
    public boolean deleteIconEnable = true;
    public boolean baseBitmap = true;
    public BitmapChangeListener topSticker;
    public final List<Sticker> stickers = new ArrayList<>();
    public final Paint borderPaint2 = new Paint();
    public final Paint adHolder = new Paint();
    public boolean enableDoubleClickTip = false;
    public TextSticker backgroundLayerMask;

    // Scale of the selected sticker for the current draw matrix
    public final float getCurrentScale() {
        float scale;
        Sticker sticker = selectedSticker;
        if (sticker == null) {
            scale = 0f;
        } else {
            // Reports 0 when no sticker is selected, so callers cannot tell that case from a zero
            // scale.
            scale = sticker.getScaleFor(drawMatrix);
        }
        return scale;
    }

    //边框颜色
    public int borderColor;
    //激活边框颜色
    public int activeColor;
    public boolean drawBorder;
    public boolean showBorder;
    public Handle activeHandle;
    public int handleSize;
    public int handleSize2;
    public int borderWidth;
    public int touchState;
    public float minScale;
    public float baseScale2;
    public float midPointValue;
    public float angle;
    public float scrollDelta;


    public Sticker backgroundSticker;
    public float downX;
    public float downY;
    public float downX3;
    public PointF centerPoint;
    public long clickTime;
    public final Matrix savedMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final float[] dstPoints = new float[8];
    public final float[] mappedPoints = new float[8];
    public final boolean allowRotate;

    public void drawSticker(Canvas canvas, Sticker sticker) {
        if (sticker == null || locked || sticker.hidden) {
            return;
        }

        getStickerPoints(sticker, dstPoints);
        float x1 = dstPoints[0];
        float y1 = dstPoints[1];
        float x2 = dstPoints[2];
        float y2 = dstPoints[3];
        float x3 = dstPoints[4];
        float y3 = dstPoints[5];
        float x4 = dstPoints[6];
        float y4 = dstPoints[7];

        if (showBorder) {
            if (sticker instanceof TextSticker) {
                TextSticker sticker1 = (TextSticker) sticker;
                sticker1.setInvalidateListener(() -> invalidate());
                if (sticker1.getMode() == 0) {
                    borderPaint2.setColor(borderColor);
                } else {
                    borderPaint2.setColor(activeColor);
                }
            } else {
                borderPaint2.setColor(borderColor);
            }

            // The four edges join corners 1-2, 1-3, 2-4 and 4-3, so corners 1/4 and 2/3 are
            // diagonal pairs.
            canvas.drawLine(x1, y1, x2, y2, borderPaint2);
            canvas.drawLine(x1, y1, x3, y3, borderPaint2);
            canvas.drawLine(x2, y2, x4, y4, borderPaint2);
            canvas.drawLine(x4, y4, x3, y3, borderPaint2);
        }
        if (drawBorder) {
            float rotation = angleBetween(x4, y4, x3, y3);
            // Handles are recomputed on every draw before they are placed on their corners.
            computeHandles();
            for (int i = 0; i < handles.size(); i++) {
                Handle handle = handles.get(i);
                if (handle != null) {
                    // the handle type selects the corner it is placed at
                    switch (handle.getType()) {
                        case 0:
                            applyTransform(handle, x1, y1, rotation);
                            break;
                        case 1:
                            applyTransform(handle, x2, y2, rotation);
                            break;
                        case 2:
                            applyTransform(handle, x3, y3, rotation);
                            break;
                        case 3:
                            applyTransform(handle, x4, y4, rotation);
                            break;
                        default:
                            break;
                    }
                    handle.draw(canvas, adHolder);
                }
            }
            if (deleteIconEnable) {
                if (enableDoubleClickTip && sticker instanceof EditableSticker) {
                    if (handles.size() > 0) {
                        // The delete button is left out when CHARSET_NAME is 1 or INSTANCE is 3,
                        // 6, 7 or 8. Otherwise it is centred on edge 1-2.
                        boolean b = sticker.getListener().CHARSET_NAME != 1;
                        if (b) {
                            switch (sticker.getListener().INSTANCE) {
                                case 3:
                                case 6:
                                case 7:
                                case 8:
                                    break;
                                default:
                                    drawDeleteButton(canvas, (x1 + x2) / 2, (y1 + y2) / 2, rotation);

                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void refresh2() {
        if (topSticker != null) {
            topSticker.onChange();
            invalidate();
        }
    }

    public final boolean isTouchInCenter(MotionEvent event, float x, float y) {
        return isTouchInBounds(event, x, y, getWidth() / 2f, getHeight() / 2f);
    }

    public void scaleAndRotate(@Nullable Sticker sticker, @NonNull MotionEvent event) {
        if (sticker == null) {
            return;
        }
        float dist = distance(centerPoint.x, centerPoint.y, event.getX(), event.getY());
        float a = angleBetween(centerPoint.x, centerPoint.y, event.getX(), event.getY());
        // The floor is 1.5 × baseScale2 over the sticker's shorter original side, capped at 1. For
        // example, baseScale2 = 40 on a 200×100 sticker gives 60 / 100 = 0.6.
        minScale = Math.min(1f, baseScale2 * 3f / 2f / Math.min(sticker.getOriginalWidth(), sticker.getOriginalHeight()));
        float v = getMatrixScale(savedMatrix);

        // Once the saved scale is at the floor, only dragging farther from the centre than at
        // touch-down changes the matrix.
        if (dist > downX3 || v > minScale) {
            // Each move starts again from the matrix saved at touch-down, so scale and rotation do
            // not build up across move events.
            drawMatrix.set(savedMatrix);
            float scale = dist / downX3;
            // Clamps so the result never goes below the floor. With v = 0.8, minScale = 0.6 and a
            // raw scale of 0.5, the product 0.4 is raised by using 0.6 / 0.8 = 0.75.
            if (v * scale < minScale) {
                scale = minScale / v;
            }
            drawMatrix.postScale(scale, scale, centerPoint.x, centerPoint.y);
            // Rotates by the angle the finger has swept around the centre since touch-down, not by
            // its absolute angle.
            drawMatrix.postRotate(a - scrollDelta, centerPoint.x, centerPoint.y);
            updateHandles();
            selectedSticker.setBaseMatrix(drawMatrix);
        }
    }

    public final void updateHandles() {
        for (int i = 0; i < pendingItems.size(); i++) {
            // Only the first pending item that tryApply accepts is applied. Later items are not
            // tried.
            if (tryApply(pendingItems.get(i))) {
                return;
            }
        }
    }

    @Override
    public TextSticker addBitmapSticker(Bitmap bitmap) {
        if (backgroundLayerMask == null) {
            BitmapSticker bitmapSticker = new BitmapSticker(new Options(), currentBitmap);
            bitmapSticker.getListener().handler = getBackgroundBitmapToCacheKey();
            bitmapSticker.setBaseMatrix(getImageMatrix());

            backgroundLayerMask = new TextSticker(bitmapSticker, new Options(), bitmap);
        } else {
            backgroundLayerMask.setBitmap(bitmap);
            backgroundLayerMask.setAdShown(false);
        }
        // Resets the matrix before aligning and scaling so that an earlier fit does not build up
        // on a reused mask.
        backgroundLayerMask.getMatrix().reset();
        alignSticker(backgroundLayerMask, 1);
        Rect stickerClipRect = getStickerClipRect();
        // Scaling is skipped when the clip rect has zero width.
        if (stickerClipRect.width() != 0) {
            float h = stickerClipRect.width() * 1f / bitmap.getWidth();
            float w = stickerClipRect.height() * 1f / bitmap.getHeight();
            // The smaller ratio fits the bitmap inside the clip rect and keeps its aspect. A
            // 1000×800 rect and a 500×200 bitmap give ratios 2 and 4, so the scale is 2.
            float min = Math.min(h, w);
            backgroundLayerMask.getMatrix().postScale(min, min, getWidth() / 2, getHeight() / 2);
        }
        selectedSticker = backgroundLayerMask;
        setSelectMode(1);
        invalidate();
        return backgroundLayerMask;
    }

    public void getStickerPoints(@Nullable Sticker sticker, @NonNull float[] dst) {
        if (sticker == null) {
            // Without a sticker, callers get all-zero corners.
            Arrays.fill(dst, 0f);
            return;
        }
        sticker.mapPoints(mappedPoints);
        sticker.getPoints(dst, mappedPoints);
    }

    @NonNull
    public PointF midPoint(@Nullable MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            // With fewer than two pointers the shared point is reset to (0, 0). The same instance
            // is always returned and overwritten on later calls.
            centerPoint.set(0f, 0f);
            return centerPoint;
        }
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        centerPoint.set(x, y);
        return centerPoint;
    }

    public boolean onActionDown(@NonNull MotionEvent event) {
        boolean currentSticker2 = false;
        downX = event.getX();
        downY = event.getY();
        activeHandle = findHandle();
        if (activeHandle != null) {
            if (hideControls && !isSupportedSticker(activeHandle)) {
                // An unsupported handle under hideControls leaves the touch unconsumed. downX and
                // downY have already been updated by then.
                return false;
            }
        }


        touchState = 1;

        clickTime = SystemClock.uptimeMillis();

        centerPoint = getDefaultPoint();
        // The distance and angle from the centre at touch-down are the reference values that
        // scaleAndRotate measures against.
        downX3 = distance(centerPoint.x, centerPoint.y, downX, downY);
        scrollDelta = angleBetween(centerPoint.x, centerPoint.y, downX, downY);
        if (activeHandle != null) {
            // State 3 marks a drag that started on a handle. Otherwise the state stays 1.
            touchState = 3;
            activeHandle.onActionDown(this, event);
        } else if (selectedSticker != null) {
            currentSticker2 = true;
        }
        if (selectedSticker != null) {
            savedMatrix.set(selectedSticker.getMatrix());
            // move the selected sticker to the end of the list
            if (allowRotate) {
                stickers.remove(selectedSticker);
                stickers.add(selectedSticker);
            }

            updateSelectedMatrix();
        }
        invalidate();
        // Returns false only when neither a handle nor a selected sticker was hit.
        if (activeHandle == null && selectedSticker == null) {
            return currentSticker2;
        }
        return true;
    }
}
