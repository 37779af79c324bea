package weltera;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import app.editor.sticker.layer.view.StickerController;
import app.editor.sticker.layer.view.util.Continuation;

public class StickerView extends AppCompatImageView implements StickerController {
    public Sticker backgroundSticker;
    public float pressedPY;
    public StickerGestureHelper cropState;
    public float minScale;
    public ImageState refreshListener;
    public Paint handler;
    public Paint borderPaint;
    public Handle touchedHandle;
    public float pressedPX;
    public GestureDetector gestureDetector;
    public DrawHelper refreshResult;
    public float effectScale;
    public boolean locked;
    public TextSticker backgroundLayerMask;
    public ImageView.ScaleType pendingScaleType;
    public boolean showBorder;
    public Bitmap backgroundBitmap;
    public int pointerId;
    public Handle pendingButton;
    public float baseScale;
    public boolean transparentBackground;
    public boolean flipped = false;
    public LinkedList<Continuation> shareList = new LinkedList<>();
    public boolean touchEnable = true;
    public final List<Sticker> stickers = new ArrayList<>();
    public final Matrix stickerMatrix = new Matrix();
    public final Matrix centerAndFitSticker = new Matrix();
    public PointF midPointValue;
    public float pinchScaleStart;
    public float pressedPhase;
    public int touchState;
    public Sticker currentSticker;
    public final float[] matrixBuffer;
    public boolean enabled;
    public List<ImageState> changeList;
    public int currentPosition;
    public List<ImageState> lastImageState;
    public GestureDetector.SimpleOnGestureListener gestureListener;
    public final Matrix displayMatrix;
    public float distance;

    public void handleTouch(@NonNull MotionEvent event) {
        float spaceLen;
        switch (this.touchState) {
            // drag
            case 1:
                if (this.currentSticker == null) {
                    break;
                }
                this.centerAndFitSticker.set(this.stickerMatrix);
                handleDrag(event);
                this.currentSticker.setMatrix(this.centerAndFitSticker);
                break;
            // pinch zoom and rotate
            case 2:
                if (this.currentSticker == null) {
                    break;
                }
                spaceLen = getPinchSpan(event);
                float rotation = getPinchDistance(event);
                // Smallest allowed scale: the sticker's shorter side may not shrink below 1.5 ×
                // effectScale, capped at 1. Example: effectScale 40 on a 200×100 sticker gives 60
                // / 100 = 0.6.
                minScale = Math.min(1, effectScale * 3 / 2 / Math.min(currentSticker.getWidth(), currentSticker.getHeight()));
                float scale = getMatrixScale(this.stickerMatrix);
                // A pinch inward is ignored once the sticker is already at minScale; spreading the
                // fingers still works.
                if (spaceLen > this.pinchScaleStart || scale > minScale) {
                    // Start from the matrix saved at press time, so scale and rotation are totals
                    // since the press rather than per-event steps.
                    this.centerAndFitSticker.set(this.stickerMatrix);
                    float finalScale = spaceLen / this.pinchScaleStart;
                    // Clamp so the result lands exactly on minScale. Example: scale 0.8, span
                    // ratio 0.5 gives 0.4 < 0.6, so the factor becomes 0.6 / 0.8 = 0.75.
                    finalScale = scale * finalScale < minScale ? minScale / scale : finalScale;
                    this.centerAndFitSticker.postScale(finalScale, finalScale, this.midPointValue.x, this.midPointValue.y);
                    // Turns by the change in angle since the press, around the same midpoint used
                    // for scaling.
                    this.centerAndFitSticker.postRotate(rotation - this.pressedPhase, this.midPointValue.x, this.midPointValue.y);
                    this.currentSticker.setMatrix(this.centerAndFitSticker);
                }
                break;
            // touch on a sticker handle
            case 3:
                if (this.currentSticker == null) {
                    break;
                }
                if (pendingButton != null) {
                    pendingButton.onHandleTouch(this, event);
                }
                break;
            default:
                break;
        }

    }

    public final void drawTiledBackground(Canvas canvas) {

        if (!enabled) {
            return;
        }
        if (transparentBackground && backgroundBitmap != null) {
            // matrixBuffer must hold at least 9 values.
            getImageMatrix().getValues(matrixBuffer);
            int left = (int) matrixBuffer[Matrix.MTRANS_X];
            int top = (int) matrixBuffer[Matrix.MTRANS_Y];
            int canvasWidth = canvas.getWidth();
            int canvasHeight = canvas.getHeight();
            // Ceiling division gives the tile count that covers the canvas. Example: 64 px tiles
            // on a 200 px canvas give (64 + 199) / 64 = 4 tiles.
            int width = (backgroundBitmap.getWidth() + canvasWidth - 1) / backgroundBitmap.getWidth();
            int height = (backgroundBitmap.getHeight() + canvasHeight - 1) / backgroundBitmap.getHeight();
            canvas.save();
            // The inset from the image translation is applied on both sides, so this clip matches
            // the image only while it sits centered in the view.
            canvas.clipRect(left, top, canvasWidth - left, canvasHeight - top);
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    canvas.drawBitmap(backgroundBitmap, i * backgroundBitmap.getWidth(), j * backgroundBitmap.getHeight(), null);
                }
            }
            canvas.restore();

        } else {
            RectF clipBounds = refreshResult.getRect();
            // Without a rect from refreshResult, no background is drawn.
            if (clipBounds == null) {
                return;
            }
            if (backgroundBitmap == null) {
                // Loaded once and cached in backgroundBitmap; the cast requires this resource to
                // be a bitmap drawable.
                Drawable drawable = getResources().getDrawable(R.drawable.g1);
                backgroundBitmap = ((BitmapDrawable) drawable).getBitmap();
            }
            int canvasWidth = canvas.getWidth();
            int canvasHeight = canvas.getHeight();
            int width = (canvasWidth + backgroundBitmap.getWidth() - 1) / backgroundBitmap.getWidth();
            int height = (canvasHeight + backgroundBitmap.getHeight() - 1) / backgroundBitmap.getHeight();
            canvas.save();
            canvas.clipRect(clipBounds.left, clipBounds.top, clipBounds.right, clipBounds.bottom);
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    canvas.drawBitmap(backgroundBitmap, i * backgroundBitmap.getWidth(), j * backgroundBitmap.getHeight(), null);
                }
            }
            canvas.restore();
        }


    }

    public final void clearSelection() {
        currentSticker = null;
        if (transparentBackground) {
            setSelectMode(0);
        } else {
            setSelectMode(2);
        }
    }

    public final void buildShareList() {
        if (currentSticker == null) {
            return;
        }
        shareList.clear();
        // The mask goes first, unless it is itself the sticker being moved.
        if (backgroundLayerMask != null && currentSticker != backgroundLayerMask) {
            Continuation continuation = new Continuation();
            continuation.setSticker(backgroundLayerMask);
            shareList.add(continuation);
        }
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            // Matching is by id, so the selected sticker never lines up with itself.
            if (sticker.getId() == currentSticker.getId()) {
                continue;
            }
            if (sticker instanceof app.editor.sticker.layer.view.util.MenuActionListener && ((app.editor.sticker.layer.view.util.MenuActionListener) sticker).getMenuTag() != null) {
                Continuation continuation = new Continuation();
                continuation.setSticker(sticker);
                shareList.add(continuation);
            }
            Continuation continuation = new Continuation();
            continuation.setSticker(sticker);
            shareList.add(continuation);
        }
    }

    public final void updateHistory() {
        lastImageState.clear();
        // Keeps entries 0..currentPosition inclusive and drops the redo tail; currentPosition must
        // be below changeList.size().
        for (int i = 0; i <= currentPosition; i++) {
            lastImageState.add(changeList.get(i));
        }
        if (currentSticker != null && currentSticker instanceof app.editor.sticker.layer.view.util.MenuActionListener) {
            ((app.editor.sticker.layer.view.util.MenuActionListener) currentSticker).onHistoryChanged(lastImageState, refreshListener);
        }
    }


    @Override
    public void selectCurrentSticker() {
        if (backgroundSticker != null) {
            selectSticker(backgroundSticker);
        } else {
            // With no background sticker yet, the effects sticker is stored in both fields, so the
            // next call goes through selectSticker.
            currentSticker = backgroundSticker = getCurrentEffectsSticker();
            invalidate();
        }
    }

    @Override
    public boolean canRedo() {
        // False when currentPosition is already the last index, including on an empty list.
        return currentPosition < changeList.size() - 1;
    }

    @Override
    public void fitToWidth(Sticker sticker) {
        RectF imageRect = getDisplayRect();
        // Reset first so earlier transforms do not compound with the new fit.
        sticker.getMatrix().reset();
        float imageWidth = imageRect.width();
        float imageHeight = imageRect.height();
        int stickerHeight = sticker.getHeight();
        float scale = imageWidth / sticker.getWidth();
        sticker.getMatrix().postScale(scale, scale);
        sticker.getMatrix().postTranslate(imageRect.left, imageRect.top);
        // Scales to the display width and aligns bottoms. Example: rect 1080 wide, top 100, height
        // 1440; sticker 540×200 gives scale 2, and y = 100 + 1440 − 400 = 1140.
        sticker.getMatrix().postTranslate(0, imageHeight - stickerHeight * scale);
    }


    public final boolean isBitmapChanged(Bitmap old, Bitmap bitmap) {
        // A missing bitmap counts as changed; only dimensions are compared, never pixels.
        if (old == null || bitmap == null) {
            return true;
        }
        return !(old.getWidth() == bitmap.getWidth()
                && old.getHeight() == bitmap.getHeight());
    }

    public boolean isLocked() {
        return locked;
    }


    public boolean handleEvent(MotionEvent motionEvent) {
        // Returns false so the event is not consumed.
        if (transparentBackground) {
            setSelectMode(0);
            return false;
        }
        return refreshResult.onTouch(motionEvent);
    }

    @Override
    public void alignToTop(Sticker sticker) {
        RectF imageRect = getDisplayRect();
        float scale = getMatrixValue(sticker.getMatrix(), Matrix.MSCALE_X);
        float translateX = getMatrixValue(sticker.getMatrix(), Matrix.MTRANS_X);
        // The matrix is rebuilt from the x translation and MSCALE_X alone, so every other
        // component is discarded; the top-left ends up at (translateX, imageRect.top).
        sticker.getMatrix().setTranslate(translateX, imageRect.top);
        sticker.getMatrix().postScale(scale, scale, translateX, imageRect.top);
    }

    @Override
    public void adEnabled() {
        selectSticker(null);
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            if (sticker.type == 3) {
                stickers.remove(sticker);
                // Only the first type-3 sticker is removed; the break stops the index loop right
                // after the list shifts.
                break;
            }
        }
        invalidate();
    }


    public final void initView() {
        refreshResult = new DrawHelper(this);
        // MATRIX is set through super first, then a scale type requested before init is applied
        // and cleared.
        super.setScaleType(ScaleType.MATRIX);
        if (pendingScaleType != null) {
            setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
        // Uses gestureListener as it is now; assigning it later does not reach this detector.
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        handler = new Paint();
        handler.setAntiAlias(true);
        handler.setColor(Color.RED);
        handler.setStyle(Paint.Style.FILL);
        handler.setStrokeWidth(this.getResources().getDimensionPixelOffset(R.dimen.bl));
        cropState = new StickerGestureHelper();
    }

    public final PointF getValidPoint(MotionEvent event) {
        final PointF pointF = midPoint(event);
        if (isPointInSticker(currentSticker, pointF.x, pointF.y)) {
            return pointF;
        } else {
            // currentSticker must be non-null; its center is used when the finger midpoint falls
            // outside it.
            return currentSticker.getCenter();
        }
    }

    public final void handleDrag(MotionEvent event) {
        // Offset from the press point, applied to the matrix copied at press time, so the drag is
        // absolute.
        float dx = event.getX() - pressedPX;
        float dy = event.getY() - pressedPY;
        this.centerAndFitSticker.postTranslate(dx, dy);
        final PointF centerPoint = getCenterPoint();
        boolean inCenter = isTouchInCenter(event, centerPoint.x, centerPoint.y);
        if (inCenter) {
            // The translation has already been applied; returning only skips the snapping checks.
            return;
        }
        boolean shouldReturn = false;

        if (this.currentSticker.isEdgeDragEnabled()) {
            shouldReturn = handleEdgeDrag(event);
        } else {
            // inCenter is always false here, so this branch never returns early.
            shouldReturn = inCenter;
        }
        if (shouldReturn) {
            return;
        }

        // stop once the sticker lines up with another sticker
        for (int i = 0; i < shareList.size(); i++) {
            Continuation shareItem = shareList.get(i);
            PointF handlesCenterPoint = shareItem.getCenterPoint();
            boolean isOverlapping = isTouchOnItem(event, centerPoint.x,
                    centerPoint.y, handlesCenterPoint.x, handlesCenterPoint.y);
            if (isOverlapping) {
                return;
            }
        }
        // Reached only when nothing lined up.
        cropState.refresh();
    }

    public final void drawHorizontalLine(Canvas canvas, float yPosition) {
        // Spans the full view width.
        canvas.drawLine(0, yPosition, getWidth(), yPosition, handler);
    }

}
