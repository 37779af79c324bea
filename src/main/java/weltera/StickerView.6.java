package weltera;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;
import app.editor.sticker.common.util.DensityUtils;
import weltera.StickerEditor;

public class StickerView extends AppCompatImageView implements StickerEditor {

    public final List<Sticker> stickers = new ArrayList<>();

    public Sticker selectedSticker;
    public Paint borderPaint, textPaint = new Paint();

    public int selectedId;

    public float bounceX;
    public float downX2;
    public float currentScale;
    public float angle;

    public Layer actionListener;
    public ImageState changeListener;

    public StickerGestureHelper stickerHelper;
    public StickerGestureHelper cropState;

    public GestureDetector.SimpleOnGestureListener gestureListener;

    public final int touchSlop;
    public final Matrix matrix2;

    public boolean locked;
    public EditRendererBean editRendererBean;
    public ColorFilter colorFilter;

    public int actionState;
    public List<ImageState> selectedList;
    public int activePointerId;
    public int penType;

    public final Matrix drawMatrix = new Matrix();
    public final float[] dstPoints = new float[8];
    public final float[] mappedPoints = new float[8];
    public final float[] pointBuffer;

    public GraffitiPath currentPaintWay;
    public TextSticker backgroundLayerMask;
    public float borderWidth2, clipHeight, itemScale;
    public int borderWidth, handleSize2, dragOffset, right;

    public int graffitiMode;

    public final void initDimens() {
        StickerView stickerView = this;
        right = getResources().getDisplayMetrics().widthPixels;
        borderWidth = DensityUtils.dp(stickerView.getContext(), 2.0f);
        activePointerId = DensityUtils.dp(stickerView.getContext(), 20.0f);
        handleSize2 = DensityUtils.dp(stickerView.getContext(), 20.0f);
        borderWidth2 = stickerView.getResources().getDimension(R.dimen.cb);
        clipHeight = stickerView.getResources().getDimension(R.dimen.c9);
        matrix2.setScale(2.0f, 2.0f);

        if (borderPaint == null) {
            borderPaint = new Paint();
            // -1 is the ARGB int for opaque white.
            borderPaint.setColor(-1);
        }
    }


    @NonNull
    @Override
    public StickerEditor setActionListener(@Nullable Layer actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    /**
     * Angle of the vector from (x2, y2) to (x1, y1), in degrees within (-180, 180]. For (0, 1) and
     * (0, 0) it is 90.
     */
    public float angleBetween(float x1, float y1, float x2, float y2) {
        double angle = Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
        return (float) angle;
    }

    public float distance(float x1, float y1, float x2, float y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        double dist = Math.sqrt(dx * dx + dy * dy);
        return (float) dist;
    }

    /**
     * Undo only moves the position back and keeps the entries, so a later finishGesture drops
     * them. At selectedId -1 nothing is applied and this returns false.
     */
    @Override
    public boolean undo() {
        if (this.selectedId >= 0) {
            this.selectedId = this.selectedId - 1;
            refresh();
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Checks each axis against touchSlop separately, so the allowed area is a square, not a
     * circle.
     */
    public final boolean isNear(PointF start, PointF end) {

        return Math.abs(start.x - end.x) <= touchSlop && Math.abs(end.y - start.y) <= touchSlop;
    }


    @Override
    public StickerEditor setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    /**
     * The same scale and pivot go to the mask's attached sticker and to a text view's inner
     * sticker so they stay aligned with their owner.
     */
    @Override
    public void scaleSticker(Sticker sticker, float sx, float sy, float px, float py) {
        sticker.getMatrix().postScale(sx, sy, px, py);

        if (sticker == backgroundLayerMask) {
            backgroundLayerMask.getAttachedSticker().getMatrix().postScale(sx, sy, px, py);
        }

        if (sticker instanceof app.editor.sticker.layer.view.text.TextStickerView) {

            TextSticker sticker2 = ((app.editor.sticker.layer.view.text.TextStickerView) sticker).getSticker();

            if (sticker2 != null) sticker2.getMatrix().postScale(sx, sy, px, py);
        }
    }

    /**
     * Order sets stacking: the selected sticker above the rest, then its border and handles, then
     * graffiti on top.
     */
    public final void drawContent(Canvas canvas) {

        drawAll(canvas);
        drawSticker(canvas, selectedSticker);

        drawBorder(canvas);
        drawHandles(canvas);

        drawGraffiti(canvas);
    }


    /**
     * Commits the pending change, if any, as the newest history entry, then clears the per-gesture
     * values whether or not anything was recorded.
     */
    public final void finishGesture() {
        if (changeListener != null) {
            // drop the redo entries past the current position before recording the new state
            int s = selectedList.size() - 1;
            if (selectedId < s) {
                // Removes from the end downward so the indices still to be removed stay valid.
                // With 5 entries and selectedId 1, entries 4, 3 and 2 go, the new state lands at
                // index 2 and selectedId becomes 2.
                for (int i = s; i > selectedId; i--) {
                    selectedList.remove(i);
                }
            }
            selectedList.add(changeListener);
            selectedId++;
            changeListener = null;
            if (actionListener != null) {
                actionListener.refresh();
            }
        }
        downX2 = 0;
        currentScale = 0;
        graffitiMode = 0;
    }


    @Override
    public void onStickerSelected(Sticker sticker) {
        if (sticker == backgroundLayerMask) {
            backgroundLayerMask = null;
            selectedSticker = null;
            setSelectMode(0);
            invalidate();
        }
        if (sticker instanceof TextSticker) {

            int id = sticker.getStickerId();

            Sticker selected = null;

            // Id 0 skips the lookup. The loop does not stop early, so the last match wins.
            if (id != 0) {
                for (Sticker stickerA : stickers) {
                    if (stickerA.getId() == id) {
                        selected = stickerA;
                    }
                }
            }
            if (selected instanceof app.editor.sticker.layer.view.text.TextStickerView) {
                ((app.editor.sticker.layer.view.text.TextStickerView) selected).setSticker(sticker);
                selectedSticker = selected;
                setSelectMode(1);
                invalidate();
            }
        }
    }

    @Override
    public void reset2() {
        actionState = 50 * ImageState.pageIndex / 100 + ImageState.description;
        penType = 1;
        dragOffset = 0;
        selectedList.clear();
        changeListener = null;
        // -1 marks an empty history, matching the check in undo.
        selectedId = -1;
        graffitiMode = 0;
    }

    /**
     * setTranslate replaces the whole matrix, so only the x scale and y translation survive; any
     * rotation or skew is lost. Width 100 at scale 2 with box.right 1080 gives newTransX 880.
     */
    @Override
    public void alignRight(Sticker sticker) {
        RectF box = getDisplayRect();
        float scale = getMatrixValue(sticker.getMatrix(), Matrix.MSCALE_X);
        float transY = getMatrixValue(sticker.getMatrix(), Matrix.MTRANS_Y);
        float newTransX = box.right - sticker.getWidth() * scale;
        sticker.getMatrix().setTranslate(newTransX, transY);
        // Scaling about the new origin keeps the top-left corner at (newTransX, transY).
        sticker.getMatrix().postScale(scale, scale, newTransX, transY);
    }

    public final void updateColorFilter() {

        EditRendererBean rendererBean = editRendererBean != null ?
                editRendererBean : loadBitmapFallback.allowRotate;

        // With no renderer from either source, the filter is cleared and alpha reset to fully
        // opaque.
        if (rendererBean == null) {
            setColorFilter(null);
            setImageAlpha(255);
            return;
        }
        colorFilter = Toaster.toColorFilter(rendererBean);
        setColorFilter(colorFilter);
    }

    public boolean isPointInSticker(@NonNull Sticker sticker, float x, float y) {
        // Reuses one shared buffer, so each call overwrites the previous point.
        float[] point = pointBuffer;
        point[0] = x;
        point[1] = y;
        return sticker != null && sticker.contains(point);
    }

    public final float getSelectedRotation() {
        if (selectedSticker == null) return 0f;
        return selectedSticker.getRotation(drawMatrix);
    }

    @NonNull
    @Override
    public StickerEditor addSticker(@NonNull Sticker sticker, int position) {
        // Top stickers are added without becoming the selection.
        if (!sticker.isTopSticker()) {
            selectedSticker = sticker;
        }

        // Any out-of-range position, including a negative one, inserts at the front rather than
        // throwing. A position equal to size appends.
        if (position < 0 || position > stickers.size()) {
            stickers.add(0, sticker);
        } else {
            stickers.add(position, sticker);
        }
        setSelectMode(1);
        return this;
    }

    public void refreshSticker(@Nullable Sticker sticker) {
        if (sticker != null) {
            Bitmap bitmap = sticker.getBitmap();
            if (bitmap != null) {
                sticker.setShader(prepareBitmap(bitmap));
            }
            if (sticker instanceof app.editor.sticker.layer.view.text.TextStickerView) {
                TextSticker t = ((app.editor.sticker.layer.view.text.TextStickerView) sticker).getSticker();
                if (t != null) {
                    t.setShader(prepareBitmap(t.getBitmap()));
                }
            }
            if (actionListener != null) actionListener.onStickerChanged(sticker);
            invalidate();
        }
    }
}
