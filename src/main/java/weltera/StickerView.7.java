package weltera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;
import weltera.StickerEditor;
import app.editor.sticker.layer.view.item.ImageSticker;

public class StickerView extends AppCompatImageView implements StickerEditor {

    public final List<Sticker> stickers = new ArrayList<>();
    public Sticker selectedSticker;
    public TextSticker backgroundLayerMask;
    public Handle itemListener;
    public ActionMode actionListener;
    public final Matrix drawMatrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    public boolean border;
    public int doubleClickTimeout;
    public final int touchSlop;
    public long clickTime;
    public RectF contentRect = new RectF();
    public Drawable dismissOnTouch;
    public BaseCallback cropState;

    public int touchState;
    public float downX;
    public float downY;
    public long lastDownTime;
    public Paint textPaint = new Paint();
    public String label;
    public boolean drawBorder;

    public boolean hideControls = false;

    public ImageState changeListener;
    public Bitmap currentBitmap;
    public List<ImageState> selectedList;
    public List<ImageState> history;

    public final void drawDeleteButton(Canvas canvas, float cX, float cY, float rotation) {
        if (rotation > 10 || rotation < -10) {
            return;
        }
        // Bounds are only laid out for a rotation between -10 and 10; outside that range nothing
        // is drawn.
        float buttonSize = dismissOnTouch.getIntrinsicHeight();

        // Keeps the center at least one button height down, so the button is not pushed further
        // above a sticker near the top.
        if (cY < buttonSize)
            cY = buttonSize;

        float getWidth = textPaint.measureText(label) / 2;
        float distancefromrect = 45;

        // The button is the label's width plus 45 on each side and sits 45 above cY; for a label
        // 100 wide at cX 200, it spans 105 to 295.
        dismissOnTouch.setBounds((int) (cX - getWidth - (distancefromrect)),
                (int) (cY - distancefromrect - buttonSize),
                (int) (getWidth + cX + (distancefromrect)),
                (int) (cY - distancefromrect));

        dismissOnTouch.draw(canvas);


        textPaint.setTextAlign(Paint.Align.CENTER);
        // Baseline is the button's vertical middle plus half the text size, less 3, so the label
        // looks centered in the button.
        float textStartPosY = cY - distancefromrect - buttonSize / 2 + textPaint.getTextSize() / 2 - 3;
        canvas.drawText(label, cX, textStartPosY, textPaint);
    }


    // Snaps the selected sticker's bounds to the display rect edges it is close to.
    // Edge modes: 4 left, 5 top, 6 right, 7 bottom, 8 left-top, 9 left-bottom, 10 right-top, 11 right-bottom.
    public final boolean handleEdgeDrag(MotionEvent event) {
        RectF visibleRect = getDisplayRect();
        if (visibleRect == null) {
            return true;
        }
        // The selected sticker must be non-null here; its mapped bounds are compared edge by edge
        // with the display rect.
        selectedSticker.mapBounds(drawMatrix, contentRect);

        // A difference within touchSlop counts as touching. Translating by it lands the edge
        // exactly: left 6 against 0, with slop 8, moves by -6.
        float dif_x_left = visibleRect.left - contentRect.left;
        boolean isLeft_Left = Math.abs(dif_x_left) <= touchSlop;

        float dif_x_right = visibleRect.right - contentRect.right;
        boolean isRight_Right = Math.abs(dif_x_right) <= touchSlop;

        float dif_y_top = visibleRect.top - contentRect.top;
        boolean isTop_Top = Math.abs(dif_y_top) <= touchSlop;

        float dif_y_bottom = visibleRect.bottom - contentRect.bottom;
        boolean isBottom_Bottom = Math.abs(dif_y_bottom) <= touchSlop;

        // Corners are tested before single edges, so a sticker near two edges snaps on both axes.
        if (isLeft_Left && isBottom_Bottom) {
            cropState.left = visibleRect.left;
            cropState.bottom = visibleRect.bottom;

            drawMatrix.postTranslate(dif_x_left, dif_y_bottom);

            // The anchor and savedMatrix reset only when the mode changes, so later moves in the
            // same mode start from the snapped position.
            if (cropState.edgeMode != 9) {
                cropState.edgeMode = 9;
                downX = event.getX();
                downY = event.getY();
                savedMatrix.set(drawMatrix);
            }
        } else if (isLeft_Left && isTop_Top) {
            cropState.left = visibleRect.left;
            cropState.top = visibleRect.top;
            drawMatrix.postTranslate(dif_x_left, dif_y_top
            );

            if (cropState.edgeMode != 8) {
                cropState.edgeMode = 8;
                downX = event.getX();
                downY = event.getY();
                savedMatrix.set(drawMatrix);
            }
        } else if (isTop_Top && isRight_Right) {
            cropState.top = visibleRect.top;
            cropState.right = visibleRect.right;

            drawMatrix.postTranslate(dif_x_right,dif_y_top
            );

            if (cropState.edgeMode != 10) {
                cropState.edgeMode = 10;
                downX = event.getX();
                downY = event.getY();
                savedMatrix.set(drawMatrix);
            }
        } else if (isBottom_Bottom && isRight_Right) {
            cropState.right = visibleRect.right;
            cropState.bottom = visibleRect.bottom;

            drawMatrix.postTranslate(dif_x_right, dif_y_bottom);

            if (cropState.edgeMode != 11) {
                cropState.edgeMode = 11;
                downX = event.getX();
                downY = event.getY();
                savedMatrix.set(drawMatrix);
            }
        } else if (isLeft_Left) {
            cropState.left = visibleRect.left;
            drawMatrix.postTranslate((dif_x_left), 0
            );

            if (cropState.edgeMode != 4) {
                cropState.edgeMode = 4;
                downX = event.getX();
                downY = event.getY();
                savedMatrix.set(drawMatrix);
            }
        } else if (isRight_Right) {
            drawMatrix.postTranslate(dif_x_right,0);
            cropState.right = visibleRect.right;

            if (cropState.edgeMode != 6) {
                cropState.edgeMode = 6;
                downX = event.getX();
                downY = event.getY();
                savedMatrix.set(drawMatrix);
            }
        } else if (isTop_Top) {
            drawMatrix.postTranslate(0,dif_y_top);
            cropState.top = visibleRect.top;

            if (cropState.edgeMode != 5) {

                cropState.edgeMode = 5;
                downX = event.getX();
                downY = event.getY();
                savedMatrix.set(drawMatrix);
            }
        } else if (isBottom_Bottom) {
            drawMatrix.postTranslate(0, dif_y_bottom);
            cropState.bottom = visibleRect.bottom;

            if (cropState.edgeMode != 7) {

                cropState.edgeMode = 7;
                downX = event.getX();
                downY = event.getY();
                savedMatrix.set(drawMatrix);
            }
        }

        // True means an edge snapped. True is also returned when there is no display rect.
        if (isLeft_Left || isTop_Top || isRight_Right ||isBottom_Bottom) {
            return true;
        }
        return false;
    }

    /** Ends a touch: reports a double tap or a click on the selected sticker. */
    public void onTouchUp(@NonNull MotionEvent event) {
        long now = SystemClock.uptimeMillis();
        // A tap needs state 1 and a finger that stayed within touchSlop on both axes.
        if (touchState == 1 &&
                (Math.abs(event.getX() - downX) < touchSlop) &&
                (Math.abs(event.getY() - downY) < touchSlop)
        ) {
            Sticker sticker = selectedSticker;
            if (sticker != null) {
                // The click is held back, state 4, unless more than 1000 ms have passed since
                // clickTime.
                touchState = 4;
                // check double click
                if (now - lastDownTime < doubleClickTimeout && actionListener != null && !hideControls && sticker.contains(event.getX(), event.getY())) {
                    actionListener.onStickerDoubleTapped(selectedSticker);
                }

                // a click still counts once more than a second has passed since clickTime
                if (now - clickTime > 1000) {
                    touchState = 1;
                }
            }
        }

        if (touchState == 1 && selectedSticker != null && actionListener != null) {
            actionListener.onStickerClicked(selectedSticker);
        }

        // The state is always reset, whether or not a click was reported.
        touchState = 0;

        // update state
        lastDownTime = now;
    }


    @Override
    public void refreshLayout() {
        requestLayout();
    }


    /**
     * Stores the current bitmap in the cache under a newly generated key.
     */
    @Override
    public void updateThumbnail() {
        if (currentBitmap != null) {
            // Each call stores the bitmap under a fresh key; with no bitmap, the key stays as it
            // was.
            loadBitmapFallback.thumbnailKey = String.valueOf(filterListener.generateId());
            ListUtils.getInstance().
                    put(loadBitmapFallback.thumbnailKey, currentBitmap);
        }
    }

    @Override
    public boolean toggleItem(@Nullable Sticker item) {
        if (item instanceof TextSticker) {
            TextSticker sticker1;
            sticker1 =  (TextSticker) item;

            // Toggling the background mask clears it and the selection and switches to mode 2.
            if ((Sticker) backgroundLayerMask == item) {
                backgroundLayerMask = null;
                selectedSticker = null;
                setSelectMode(2);
                invalidate();
                return true;
            }

            // find the sticker the text sticker belongs to
            int count = sticker1.getTargetId();

            // A match returns true even when the target is not an ImageSticker. In that case
            // nothing is unlinked or selected.
            for (Sticker it : stickers) {
                if (it.getId() == count) {
                    if (it instanceof ImageSticker) {
                        ((ImageSticker) it).setLinkedSticker(null);
                        selectedSticker = it;
                        invalidate();
                    }
                    return true;
                }
            }
            return false;
        }

        // Only non-text stickers are removed from the list. The selection is cleared only when the
        // removed sticker was selected.
        if (stickers.contains(item)) {
            stickers.remove(item);
            if (selectedSticker == item) {
                selectedSticker = null;
                setSelectMode(0);
            }
            invalidate();
            return true;
        }
        return false;
    }


    @Override
    public boolean clearSelection() {
        // The lists are cleared even when no ImageSticker is selected. selectedSticker itself is
        // kept.
        history.clear();
        selectedList.clear();
        changeListener = null;
        Sticker sticker = selectedSticker;
        if (sticker != null
                && sticker instanceof ImageSticker) {
            boolean ok = ((ImageSticker) sticker).setEditing(false);
            return ok;
        }
        return false;
    }
}
