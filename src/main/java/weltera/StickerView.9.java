package weltera;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.editor.sticker.core.bitmap.BitmapHelper;
import app.editor.sticker.core.text.TextItem;
import app.editor.sticker.core.util.layer.log.LayerErrorReporter;
import app.editor.sticker.core.view.StickerViewHandler;

public class StickerView extends AppCompatImageView implements StickerViewHandler {
    public final Rect clipBounds;
    public Rect dirtyRect;
    public final Paint borderPaint2 = new Paint();
    public float angle;
    public float bounceY;
    public float bounceX;
    public float dampingY;
    public final boolean allowRotate;
    public final List<Sticker> stickers = new ArrayList<>();
    public final List<Sticker> drawOrder;
    public final int touchSlop;
    public Handle flipIcon;
    public BitmapChangeListener topSticker;
    public Handle deleteIcon2;
    public Sticker selectedSticker;
    public Sticker backgroundSticker;
    public List<ImageState> history;
    public GestureDetector gestureDetector;
    public DrawHelper bitmapLoader;
    public ValueAnimator animator;
    public StickerActionListener actionListener;

    public int touchMode = 0;
    public boolean addOneEnable = true;
    public boolean locked;

    @Override
    public boolean deleteSelected() {
        // A TextSticker stays in stickers and stays selected; it is only locked and reported as
        // removed.
        if (StickerView.this.selectedSticker instanceof TextSticker) {
            StickerView.this.selectedSticker.setLocked(true);
            if (StickerView.this.actionListener != null) {
                StickerView.this.actionListener.onStickerRemoved(StickerView.this.selectedSticker);
            }
            StickerView.this.invalidate();
            return true;
        }
        return removeSticker(StickerView.this.selectedSticker);
    }


    @Override
    public void TEMPLATE_KEY(Sticker sticker) {
        // Rebuilds the matrix from matrix entries 0 and 2, keeping that scale and x offset and
        // discarding the rest, and rests the bottom on the display rect. Bottom 1000, scale 0.5
        // and height 400 give top 800.
        final RectF displayRect = this.getDisplayRect();
        float value = this.getMatrixValue(sticker.getMatrix(), 0);
        final float value2 = this.getMatrixValue(sticker.getMatrix(), 2);
        final float n = displayRect.bottom - value * sticker.getHeight();
        sticker.getMatrix()
               .setTranslate(value2, n);
        // Scaling about the new top-left corner keeps that corner where setTranslate put it.
        sticker.getMatrix()
               .postScale(value, value, value2, n);
    }

    public final void drawHandlingGroup(Canvas canvas) {
        if (topSticker == null) {
            LayerErrorReporter.INSTANCE.reportMissingLayer();
        } else {
            boolean hidden;
            // topSticker is drawn only when it is not hidden and bitmapLoader exists and has a
            // label.
            if (!(hidden = StickerView.this.topSticker.hidden)) {
                if (StickerView.this.bitmapLoader == null || StickerView.this.bitmapLoader.label() == null) {
                    hidden = true;
                } else {
                    hidden = false;
                }
            }
            if (!hidden) {
                canvas.save();
                canvas.clipRect(StickerView.this.dirtyRect);
                canvas.clipRect(StickerView.this.clipBounds, Region.Op.INTERSECT);
                StickerView.this.topSticker.draw(canvas, 0);
                canvas.restore();
                // The selected sticker is drawn after restore, so the clip rects do not apply to
                // it.
                StickerView.this.drawSticker(canvas, StickerView.this.selectedSticker);
            }
        }
    }

    @Override
    public void refresh() {
        StickerView.this.postInvalidate();
    }

    @Override
    public void clearAll() {
        // Only the selected sticker is released; the others are dropped without release or
        // listener calls.
        StickerView.this.stickers.clear();
        if (StickerView.this.selectedSticker != null) {
            StickerView.this.selectedSticker.release();
            StickerView.this.selectedSticker = null;
        }
        this.setSelectMode(0);
        this.postInvalidate();
    }

    @Override
    @NonNull
    public StickerViewHandler ctaText(@NonNull final Sticker sticker, final boolean b) {
        addSticker(sticker, b);
        return this;
    }

    /**
     * Returns false for null or for a sticker not in the list, and no listener is called then.
     */
    public boolean removeSticker(@Nullable Sticker sticker) {
        if (StickerView.this.stickers.contains(sticker)) {
            StickerView.this.stickers.remove(sticker);
            if (StickerView.this.actionListener != null) {
                StickerView.this.actionListener.onStickerRemoved(sticker);
            }
            if (StickerView.this.selectedSticker == sticker) {
                StickerView.this.selectedSticker = null;
                this.setSelectMode(0);
            }
            StickerView.this.invalidate();
            return true;
        }
        return false;
    }

    public void drawAll(Canvas canvas) {
        canvas.save();
        canvas.clipRect(StickerView.this.dirtyRect);
        canvas.clipRect(StickerView.this.clipBounds, Region.Op.INTERSECT);
        // In mode 2 only the handling-group layer is painted, not the sticker list.
        if (this.touchMode == 2) {
            Sticker sticker;
            if ((sticker = this.getHandingGroupLayer()) != null) {
                sticker.draw(canvas, this.touchMode);
            }
        } else {
            StickerView.this.drawOrder.clear();
            StickerView.this.drawOrder.addAll(StickerView.this.stickers);
            // Walks from the last index to index 0, so index 0 is painted last and appears on top.
            for (int n = StickerView.this.drawOrder.size() - 1; n >= 0; --n) {
                final Sticker sticker2;
                if ((sticker2 = StickerView.this.drawOrder.get(n)) != null) {
                    sticker2.draw(canvas, this.touchMode);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public StickerViewHandler filterAndPost(@NonNull final Sticker sticker, final int n, final float n2) {
        // Before the first layout the view's width and height are still 0, so placement waits for
        // a posted runnable; after layout it runs at once.
        if (ViewCompat.isLaidOut(this)) {
            this.placeSticker(sticker, n, n2);
        } else {
            this.post(() -> StickerView.this.placeSticker(sticker, n, n2));
        }
        return this;
    }

    @Override
    public void refreshSelected() {
        StickerView.this.updateSelection(StickerView.this.selectedSticker);
    }

    public float getPinchDistance(@Nullable final MotionEvent motionEvent) {
        // Returns 0 when there are fewer than two pointers or no event.
        if (motionEvent != null && motionEvent.getPointerCount() >= 2) {
            return this.angleBetween(motionEvent.getX(0), motionEvent.getY(0), motionEvent.getX(1), motionEvent.getY(1));
        }
        return 0.0f;
    }

    public void placeSticker(@NonNull final Sticker sticker, final int n, final float n2) {
        boolean b;
        // Bit 32 of the flags picks random placement; without it the sticker is aligned, then
        // scaled about the view centre.
        if ((n & 32) > 0) {
            b = true;
        } else {
            b = false;
        }
        if (b) {
            // random size and one of three horizontal slots, resting on the bottom of the clip rect
            float n3 = 0.0f;
            final Rect displayRect;
            final float width;
            // With a zero-width clip rect the sticker is left unscaled and unmoved, but it is
            // still selected and added below.
            if ((displayRect = StickerView.this.getStickerClipRect()).width() != 0) {
                final int nextInt = new Random().nextInt(100);
                float n4;
                float n7;
                float n8;
                float n9;
                if (displayRect.height() > displayRect.width()) {
                    n4 = displayRect.height() * this.bounceY;
                    n7 = displayRect.height();
                    n8 = this.bounceX;
                    n9 = this.bounceY;
                } else {
                    n4 = displayRect.width() * this.dampingY;
                    n7 = displayRect.width();
                    n8 = this.angle;
                    n9 = this.dampingY;
                }
                final int n10 = 2;
                // The size is interpolated between two factors of the longer clip side. Height
                // 1000 with bounceY 0.2, bounceX 0.5 and nextInt 50 gives 200 + 1000 * 0.3 * 0.5 =
                // 350.
                final float n11 = n4 + n7 * (n8 - n9) * nextInt / 100.0f;
                // The smaller ratio makes the longer sticker side equal n11. A 700x350 sticker
                // with n11 350 gets min(0.5, 1.0) = 0.5 and becomes 350x175.
                final float min = Math.min(n11 / sticker.getWidth(), n11 / sticker.getHeight());
                sticker.getMatrix()
                       .postScale(min, min, 0.0f, 0.0f);
                // The same random value sets both size and slot. The slot centres the sticker at
                // 1/3, 1/2 or 2/3 of the clip width.
                switch (nextInt % 3) {
                    default: {
                        width = n3;
                        break;
                    }
                    case 0: {
                        width = displayRect.left + displayRect.width() / 3.0f - sticker.getWidth() * min / 2.0f;
                        break;
                    }
                    case 1: {
                        width = displayRect.left + displayRect.width() / 2.0f - sticker.getWidth() * min / 2.0f;
                        break;
                    }
                    case 2: {
                        width = displayRect.left + displayRect.width() * n10 / 3.0f - sticker.getWidth() * min / 2.0f;
                        break;
                    }
                }
                // Puts the scaled bottom edge on the clip rect's bottom edge.
                final float n12 = displayRect.top + displayRect.height() - sticker.getHeight() * min;
                sticker.getMatrix()
                       .postTranslate(width, n12);
            }
        } else {
            this.alignSticker(sticker, n);
            float n13;
            float min2;
            if (sticker.stickerType == 1) {
                n13 = this.getResources()
                          .getDimension(R.dimen.cj) / sticker.getWidth();
                min2 = this.getResources()
                           .getDimension(R.dimen.cj) / sticker.getHeight();
            } else {
                n13 = this.getResources()
                          .getDimension(R.dimen.g3) / sticker.getWidth();
                min2 = this.getResources()
                           .getDimension(R.dimen.g3) / sticker.getHeight();
            }
            // Takes the smaller ratio so the sticker fits a square of the dimen's side.
            final float min3 = n13 > min2 ? min2 : n13;
            final float n14;
            // A scale of exactly 0 means fit to the dimen; any other value is used as given.
            if (n2 == 0.0f) {
                n14 = min3;
            } else {
                n14 = n2;
            }
            sticker.getMatrix()
                   .postScale(n14, n14, this.getWidth() / 2, this.getHeight() / 2);
        }
        // Background stickers are never made the selection, yet select mode still becomes 1.
        if (!sticker.isBackground()) {
            StickerView.this.selectedSticker = sticker;
        }
        this.setSelectMode(1);
        // a sticker of type 3 replaces the previous one; other stickers go right behind it
        int n17;
        int n16;
        int i;
        Sticker entitySticker;
        for (n16 = (n17 = 0), i = 0, entitySticker = null; n17 < StickerView.this.stickers.size(); ++n17) {
            if (StickerView.this.stickers.get(n17).stickerType == 3) {
                n16 = 1;
                i = n17;
                entitySticker = StickerView.this.stickers.get(n17);
                break;
            }
        }
        if (sticker.stickerType == 3) {
            if (n16 != 0) {
                StickerView.this.stickers.remove(entitySticker);
                StickerView.this.stickers.add(i, sticker);
            } else {
                StickerView.this.stickers.add(0, sticker);
            }
            StickerView.this.backgroundSticker = sticker;
        } else if (n16 != 0) {
            StickerView.this.stickers.add(i + 1, sticker);
        } else {
            StickerView.this.stickers.add(0, sticker);
        }
        if (StickerView.this.actionListener != null) {
            StickerView.this.actionListener.onStickerAdded(sticker);
        }
        this.invalidate();
    }

    @Override
    public void PREF_RECORDS_KEY(final float n, final TextItem textItem) {
        this.bitmapLoader.setTouchInfo(n, textItem);
    }

    @Override
    @NonNull
    public BitmapChangeListener getEntries(final Bitmap bitmap, final boolean activated, final boolean b, final LayerConfig layerConfig, final boolean b2) {
        // One top sticker is reused across calls: it is unlocked and gets the new bitmap rather
        // than being recreated.
        if (StickerView.this.topSticker == null) {
            StickerView.this.topSticker = new BitmapChangeListener(new BitmapHelper(), bitmap);
        } else {
            StickerView.this.topSticker.setLocked(false);
            StickerView.this.topSticker.setBitmap(bitmap);
        }
        if (layerConfig != null) {
            StickerView.this.topSticker.setActiveHandle(layerConfig, b2);
            StickerView.this.topSticker.refresh2()
                       .refresh(layerConfig);
        }
        // Type 4 marks an activated top sticker, 5 an inactive one.
        StickerView.this.topSticker.stickerType = (activated ? 4 : 5);
        if (b) {
            StickerView.this.selectedSticker = StickerView.this.topSticker;
        }
        this.setSelectMode(1);
        this.invalidate();
        return StickerView.this.topSticker;
    }

    @Override
    public void updateBounds(final int n, final int n2, final int n3, final int n4) {
        // The insets are subtracted from the current size, so this needs a laid-out view. Width
        // 1080 with zero insets gives left 1 and right 1079, a 1px margin on each side.
        this.clipBounds.left = n + 1;
        StickerView.this.clipBounds.top = n2;
        StickerView.this.clipBounds.right = this.getWidth() - n3 - 1;
        StickerView.this.clipBounds.bottom = this.getHeight() - n4;
        // The dirty rect always covers the whole view.
        StickerView.this.dirtyRect.left = 0;
        StickerView.this.dirtyRect.top = 0;
        StickerView.this.dirtyRect.right = this.getWidth();
        StickerView.this.dirtyRect.bottom = this.getHeight();
    }
}
