package weltera;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.editor.sticker.layer.view.StickerOperations;

public class StickerView extends AppCompatImageView implements StickerOperations {
    public ActionMode actionListener;
    public BitmapChangeListener topSticker;
    public TextSticker clearCleanTime;
    public DrawHelper refreshResult;
    public Handle activeHandle;
    public Sticker selectedSticker;
    public StickerGestureHelper cropState;
    public int touchMode = 0;
    public int drawMode = 0;
    public float baseScale2;
    public float touchDownX;
    public float touchDownY;
    public PointF midPoint;
    public float touchDistance;
    public float scaleFactor;
    public int touchState;
    public boolean hideControls = false;
    public final List<Sticker> stickers = new ArrayList<>();
    public boolean transparentBackground;
    public boolean locked;
    public boolean flipped;
    public boolean backgroundDeleteEnable = true;
    public String label;

    public final Paint borderPaint2 = new Paint();
    public final Paint fillPaint = new Paint();
    public Handle deleteIcon2;
    public Paint bitmapPaint = new Paint();
    public final float[] matrixBuffer;

    public int borderColor;
    public int activePointerId;
    public Sticker backgroundSticker;

    /**
     * Any early return here hands the event to the image view's own handling instead of moving
     * stickers. The null-config check must stay ahead of the fingerMode test below, which
     * dereferences getConfig().
     */
    public boolean handleTouch(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        if (selectedSticker != null && selectedSticker.isDisabled()) {
            return super.onTouchEvent(event);
        }
        if (selectedSticker != null && selectedSticker.getConfig() == null) {
            return super.onTouchEvent(event);
        }

        if (selectedSticker instanceof TextSticker && touchMode != 2) {
            return super.onTouchEvent(event);
        }

        if (selectedSticker != null && selectedSticker.getConfig().fingerMode == 1 && loadBitmapFallback.fingerMode == 1) {
            return super.onTouchEvent(event);
        }


        // Masking strips the pointer index bits, so POINTER_DOWN and POINTER_UP match whichever
        // finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                return onActionDown(event);

            case MotionEvent.ACTION_POINTER_DOWN:
                if (selectedSticker != null) {
                    touchDownX = isSelectionFull(event);
                    touchDistance = getPinchDistance(event);
                    midPoint = getMidPoint(event);
                    // touchState 2 marks a two-finger gesture that began away from every handle.
                    // POINTER_UP reads it once, then resets it.
                    if (selectedSticker != null && findHandle() == null) {
                        touchState = 2;
                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (selectedSticker != null) {
                    if (activeHandle != null) {
                        if (activeHandle.getSticker() instanceof weltera.TextSticker)
                            activeHandle.onHandleTouch(this, event);
                    }
                    // The crop state is refreshed before onTouchUp runs.
                    cropState.refresh();
                    onTouchUp(event);
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (selectedSticker != null) {
                    onTouchMove(event);
                    invalidate();
                    return true;
                }
                break;


            case MotionEvent.ACTION_POINTER_UP:
                if (touchState == 2) {
                    if (selectedSticker != null && actionListener != null) {
                        // The selected sticker is reported only when a listener is set; touchState
                        // is cleared on every POINTER_UP either way.
                        actionListener.addPendingItem(selectedSticker);
                        touchState = 0;
                        return true;
                    }
                }
                touchState = 0;
                break;
        }

        return false;
    }

    public void applyTransform(@NonNull Handle item, float x, float y, float angle) {
        // Set lazily from the first handle's minimum size; later calls leave it unchanged.
        if (baseScale2 == 0.0f) {
            baseScale2 = item.getMinSize() * 2.0f;
        }
        item.setCenterX(x);
        item.setCenterY(y);
        item.getMatrix().reset();
        // Rotate about the item's own centre, then translate so that centre lands on (x, y). For a
        // 40×40 item at (100, 60), the translation is (80, 40).
        item.getMatrix().postRotate(angle, item.getWidth() / 2, item.getHeight() / 2);
        item.getMatrix().postTranslate(x - item.getWidth() / 2, y - item.getHeight() / 2);
    }

    @Override
    public void moveUp() {
        int index = -1;
        for (int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i) == selectedSticker) {
                index = i;
                break;
            }
        }
        // A sticker not in the list, or already last, is left where it is.
        if (index != -1 && index != stickers.size() - 1) {
            Collections.swap(stickers, index, index + 1);
            invalidate();
        }
    }

    @Override
    public boolean selectSticker(Sticker sticker) {
        if (sticker == null) {
            selectedSticker = null;
            setSelectMode(0);
            invalidate();
            return false;
        }

        // These two stickers can be selected without being in the list.
        if (sticker == clearCleanTime || sticker == topSticker) {
            selectedSticker = sticker;
            setSelectMode(1);
            invalidate();
            return true;
        }


        int persistentId = sticker.getKey();
        for (Sticker item : stickers) {
            if (item == sticker) {
                selectedSticker = sticker;
                setSelectMode(1);
                invalidate();
                return true;
            }
            // A list entry also matches when its id equals the given sticker's key, even if it is
            // a different object.
            if (item.getId() == persistentId) {
                selectedSticker = sticker;
                setSelectMode(1);
                invalidate();
                return true;
            }
        }
        selectedSticker = null;
        setSelectMode(0);
        invalidate();
        return false;
    }

    @Override
    public void translateSticker(Sticker sticker, float dx, float dy) {
        sticker.getMatrix().postTranslate(dx, dy);
        // The touch area is shifted with it so hit-testing keeps matching the drawn position.
        if (sticker == clearCleanTime) {
            clearCleanTime.getTouchArea().getMatrix().postTranslate(dx, dy);
        }
        // The DrawHelper's selected child moves by the same delta to stay attached.
        if (sticker instanceof weltera.DrawHelper) {
            Sticker selected = ((weltera.DrawHelper) sticker).getSelected();
            if (selected != null) {
                selected.getMatrix().postTranslate(dx, dy);
            }
        }
    }

    public final float getMatrixValue(@NonNull Matrix matrix, @IntRange(from = 0, to = 9) int valueIndex) {
        // The shared buffer is overwritten on every call, so each value must be used before the
        // next read.
        matrix.getValues(matrixBuffer);
        return matrixBuffer[valueIndex];
    }

    public final void drawBorder(Canvas canvas) {
        if (selectedSticker != null) return;
        if (drawMode == 2) {
            if (refreshResult.isVisible()) {
                RectF bounds = refreshResult.fetchGroupedPairs();
                if (bounds == null) {
                    return;
                }
                borderPaint2.setColor(borderColor);
                // Clip to the view, then inset by half the stroke so the stroke stays inside. With
                // a 4 px stroke, a left edge of -10 is drawn at 2.
                float left = Math.max(0, bounds.left);
                float top = Math.max(0, bounds.top);
                float right = Math.min(getWidth(), bounds.right);
                float bottom = Math.min(getHeight(), bounds.bottom);
                canvas.drawRect(
                        left + borderPaint2.getStrokeWidth() / 2,
                        top + borderPaint2.getStrokeWidth() / 2,
                        right - borderPaint2.getStrokeWidth() / 2,
                        bottom - borderPaint2.getStrokeWidth() / 2,
                        borderPaint2);
                if (!hideControls && !transparentBackground && backgroundDeleteEnable) {
                    float applyX = (int) bounds.left;
                    float applyY = (int) bounds.top;
                    applyX = applyX < 0 ? 0 : applyX;
                    applyY = applyY < 0 ? 0 : applyY;
                    // The icon centre sits one icon size in from the clipped top-left corner.
                    applyTransform(deleteIcon2, applyX + deleteIcon2.getWidth(), applyY + deleteIcon2.getHeight(), 0.f);
                    deleteIcon2.drawIcon(canvas, fillPaint);
                }
            }
        }
    }

    public final void drawStickers(Canvas canvas) {
        // While clearCleanTime is selected, only that sticker is drawn.
        if (selectedSticker != clearCleanTime)
            drawAll(canvas);

        drawSticker(canvas, selectedSticker);
    }

    public final void checkTopLeft(float x, float y) {
        // Strict comparison: in a 1000×800 view, (499, 399) sets flipped, but (500, 10) does not.
        flipped = x < (getWidth() / 2.0) && y < (getHeight() / 2.0);
    }

    /**
     * Resets the sticker's matrix to a uniform scale placed at the display rect's left edge,
     * keeping its vertical offset.
     */
    @Override
    public void centerSticker(Sticker sticker) {
        RectF center = getDisplayRect();
        float x = getMatrixValue(sticker.getMatrix(), Matrix.MSCALE_X);
        float y = getMatrixValue(sticker.getMatrix(), Matrix.MTRANS_Y);
        // setTranslate discards any rotation, and the X scale is reused for both axes.
        sticker.getMatrix().setTranslate(center.left, y);
        sticker.getMatrix().postScale(x, x, center.left, y);
    }

    public void alignSticker(@NonNull Sticker object, int alignment) {
        float screenWidth = getWidth();
        float screenHeight = getHeight();
        float stickerWidth = screenWidth - object.getWidth();
        float stickerHeight = screenHeight - object.getHeight();
        // Bits 0x2 / 0x10 pick the upper / lower quarter, 0x4 / 0x8 the left / right quarter; otherwise centred.
        float yOffset = (alignment & 2) > 0 ? stickerHeight / 4f : (alignment & 0x10) > 0 ? stickerHeight * .75f : stickerHeight / 2f;
        float xOffset = (alignment & 4) > 0 ? stickerWidth / 4f : (alignment & 8) > 0 ? stickerWidth * .75f : stickerWidth / 2f;
        object.getMatrix().postTranslate(xOffset, yOffset);
    }


    @Override
    public boolean toggleLock() {
        if (topSticker != null) {
            // This only locks; it returns true only when the state actually changed.
            if (!topSticker.locked) {
                topSticker.setLocked(true);
                topSticker.getMinSize();
                invalidate();
                return true;
            }
        }

        return false;
    }

    @Override
    public void fitToWidth(Sticker sticker) {
        float desiredScale = getMatrixValue(getImageMatrix(), Matrix.MSCALE_X);
        PointF stickerCenter = sticker.getCenter();
        float currentScale = getMatrixValue(sticker.getMatrix(), Matrix.MSCALE_X);
        // The ratio brings the sticker's X scale to the image's, about its centre. Image 2 and
        // sticker 0.5 give a factor of 4.
        sticker.getMatrix().postScale(desiredScale / currentScale, desiredScale / currentScale, stickerCenter.x, stickerCenter.y);
    }


}
