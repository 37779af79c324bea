/*
 * Shows a bitmap in an ImageView sized to the screen width, darkens it with a tint and cuts one
 * square window per item so the photo shows through, then draws a frame on each square that
 * depends on whether the item is selected. setItems stores the items, preselects the widest ones
 * and redraws; every tap on the view is mapped back to bitmap pixels, the hit square is found and
 * its item is toggled, and the image is redrawn. hitRects is rebuilt on every redraw in the same
 * order as items, so a square's index is also its item's index. The selection listener is called
 * only from toggle, never from setItems.
 */
package app.camera.capture.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.nornevio.llmbzly.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;
import app.core.common.base.model.DetectedFace;
import app.core.common.base.model.FaceRect;
import app.ads.image.common.util.ScreenUtils;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws square markers for items over a bitmap and tracks which of them are selected.
 */
public final class CropOverlay {
    public final ImageView imageView;
    public final Bitmap bitmap;
    /**
     * Kept at 1 or more by the constructor; 1 means picking another item replaces the current one
     * instead of adding to it.
     */
    public int maxSelect;
    public final Paint fillPaint;
    public final ArrayList<DetectedFace> items = new ArrayList<>();
    /**
     * Square marker bounds in bitmap pixels, rebuilt by buildRects and matched to items by index.
     */
    public final ArrayList<Rect> hitRects = new ArrayList<>();
    /**
     * Selected items in the order they were added; index 0 is the oldest, which is dropped first
     * when the selection is full.
     */
    public final ArrayList<DetectedFace> selected = new ArrayList<>();

    public Function1<? super Integer, Unit> onSelectionChanged;

    public CropOverlay(ImageView imageView, Bitmap bitmap, int maxSelect) {
        super();
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.maxSelect = maxSelect;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        this.fillPaint = paint;
        if (this.maxSelect < 1) {
            this.maxSelect = 1;
        }

        // Fit the view to the screen width while keeping the bitmap's aspect ratio
        float viewWidth = ScreenUtils.getScreenWidth(this.imageView.getContext());
        // Height keeps the bitmap's ratio, for example a 2000x1500 bitmap on a 1080 wide screen
        // gives 1080 * 1500 / 2000 = 810.
        float viewHeight = (float) bitmap.getHeight() * viewWidth / (float) bitmap.getWidth();
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = (int) viewWidth;
        layoutParams.height = (int) viewHeight;
        imageView.setLayoutParams(layoutParams);
        imageView.setOnTouchListener((view, event) -> handleTouch(this, view, event));
    }

    public static final boolean handleTouch(CropOverlay overlay, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // On each press, passes the current item count and fixed arguments to
            // BaseCallback.logShare before the tap is handled.
            BaseCallback.logShare(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    String.valueOf(overlay.items.size()),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    130556,
                    null
            );
            overlay.handleTap(event.getX(), event.getY());
        }
        // Returns true for every event, so the view consumes move and up events too, although only
        // ACTION_DOWN toggles anything.
        return true;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final List<DetectedFace> getSelected() {
        // Returns the internal list itself, so changes made by the caller change the overlay's
        // selection.
        return this.selected;
    }

    public final void setItems(List<DetectedFace> list) {
        this.items.clear();
        this.selected.clear();
        this.items.addAll(list);
        // Sorts ascending by horizontal extent, so the widest items are at the end of the sorted
        // list.
        List<DetectedFace> sorted = CollectionsKt.sortedWith(list, (first, second) -> compareByArea(this, first, second));
        int index = 0;

        // Preselect the widest items, never more than are available
        for (int count = Math.min(this.maxSelect, sorted.size()); index < count; ++index) {
            this.selected.add(sorted.get(sorted.size() - 1 - index));
        }

        // Redraws from the same list that was just copied into items, so hitRects stays aligned
        // with items.
        this.buildRects(list);
    }

    public final void setOnSelectionChanged(Function1<? super Integer, Unit> listener) {
        this.onSelectionChanged = listener;
    }

    public final void handleTap(float x, float y) {
        float screenWidth = ScreenUtils.getScreenWidth(this.imageView.getContext());
        this.bitmap.getWidth();
        this.bitmap.getHeight();
        // Map view coordinates back to bitmap pixels
        this.toggleAt((int) (x * this.bitmap.getWidth() / screenWidth), (int) (y * this.bitmap.getWidth() / screenWidth));
    }

    public final int area(DetectedFace item) {
        // Measures only the horizontal extent of the item's bounds, in its own coordinates before
        // any scaling; height is not used.
        return (Math.abs(item.getHeader().getLeft() - item.getHeader().getRight()));
    }

    public final void toggleAt(int x, int y) {
        Iterator iterator = this.hitRects.iterator();

        int hitIndex = -1;
        // Stops at the first square that contains the point, edges included, so where squares
        // overlap the earlier item wins.
        while (hitIndex < 0 && iterator.hasNext()) {
            Rect rect = (Rect) iterator.next();
            if (rect.left <= x && rect.right >= x) {
                if (rect.top <= y && rect.bottom >= y) {
                    hitIndex = this.hitRects.indexOf(rect);
                }
            }
        }
        if (hitIndex >= 0) {
            this.toggle(this.items, this.items.get(hitIndex));
            // Redraws all squares so the frame of the toggled item reflects its new state.
            this.buildRects(this.items);
        }
    }

    public final void buildRects(List<DetectedFace> list) {
        this.hitRects.clear();
        // Draws on a mutable copy, leaving the bitmap passed to the constructor unchanged.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        ArrayList layers = new ArrayList();
        Iterator itemIterator = list.iterator();

        while (itemIterator.hasNext()) {
            DetectedFace item = (DetectedFace) itemIterator.next();
            boolean isSelected = this.selected.contains(item);
            // Each call also adds a square to hitRects and saves a new layer on the canvas, so the
            // layers stack up one per item.
            Triple layer = this.buildLayer(canvas, item, isSelected);
            layers.add(layer);
        }

        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        // The clear and the tint only affect the topmost saved layer; the photo stays in the base
        // bitmap beneath it.
        canvas.drawColor(Color.parseColor(StringDecoder.decode("")));
        // Punch the marker shapes out of the tinted background
        Paint cutPaint = new Paint();
        cutPaint.setAntiAlias(true);
        cutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // Masks drawn into this layer are composited with DST_OUT when it is restored, erasing the
        // tint wherever a mask is opaque.
        int saveLayer = canvas.saveLayer(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight(), cutPaint);

        for (Iterator maskIterator = layers.iterator(); maskIterator.hasNext(); ) {
            Drawable mask = (Drawable) ((Triple) maskIterator.next()).getFirst();
            if (mask != null) {
                mask.draw(canvas);
            }
        }

        canvas.save();
        // Restoring this layer is what punches the mask shapes out of the tint.
        canvas.restoreToCount(saveLayer);
        Iterator layerIterator = ((Iterable<?>) layers).iterator();

        while (layerIterator.hasNext()) {
            canvas.save();
            // The first count, from the first saved layer, pops all the nested layers and
            // composites them onto the base bitmap.
            canvas.restoreToCount(((Number) ((Triple<?, ?, ?>) layerIterator.next()).getSecond()).intValue());
        }

        layerIterator = ((Iterable<?>) layers).iterator();

        while (layerIterator.hasNext()) {
            // Frames are drawn after all layers are gone, so they sit on top of both the photo and
            // the tint.
            Drawable frame = (Drawable) ((Triple<?, ?, ?>) layerIterator.next()).getThird();
            if (frame != null) {
                frame.draw(canvas);
            }
        }

        this.imageView.setImageBitmap(result);
    }

    public final Triple<Drawable, Integer, Drawable> buildLayer(Canvas canvas, DetectedFace item, boolean isSelected) {
        FaceRect header = item.getHeader();
        int left = header.getLeft();
        int right = header.getRight();
        int top = header.getTop();
        int bottom = header.getBottom();
        // Scale the item's bounds from its source image width to this bitmap
        if (this.bitmap.getWidth() != item.getImageWidth() && item.getImageWidth() != 0) {
            left = this.bitmap.getWidth() * left / item.getImageWidth();
            right = this.bitmap.getWidth() * right / item.getImageWidth();
            top = this.bitmap.getWidth() * top / item.getImageWidth();
            bottom = this.bitmap.getWidth() * bottom / item.getImageWidth();
        }

        int width = right - left;
        int height = bottom - top;
        Rect bounds = new Rect(0, 0, width, height);
        bounds.offset(left, top);
        int size;
        // The square's side is the larger of the two sides, so it always covers the whole item
        // bounds.
        if (bounds.width() <= bounds.height()) {
            size = bounds.height();
        } else {
            size = bounds.width();
        }

        // Square marker centered on the item's bounds
        Rect square = new Rect(0, 0, size, size);
        // For bounds 100x60 at (10, 20), size is 100, the center is (60, 50), and the square spans
        // (10, 0) to (110, 100).
        square.offset(bounds.centerX() - size / 2, bounds.centerY() - size / 2);
        this.hitRects.add(square);
        Drawable mask = ContextCompat.getDrawable(CameraApp.Companion.getInstance(), R.drawable.auf);
        if (mask != null) {
            mask.setBounds(square);
        }

        int frameRes;
        if (isSelected) {
            frameRes = R.drawable.aui;
        } else {
            frameRes = R.drawable.awx;
        }

        Drawable frame = ContextCompat.getDrawable(CameraApp.Companion.getInstance(), frameRes);
        if (frame != null) {
            frame.setBounds(square);
        }

        // Saves a full-canvas layer for this item and returns the save count that restoring needs,
        // along with the mask and frame, either of which may be null.
        int layer = canvas.saveLayer(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight(), this.fillPaint);
        return new Triple<>(mask, layer, frame);
    }

    public final void toggle(List<DetectedFace> list, DetectedFace item) {
        // In single mode, tapping the already selected item returns early, so the listener is not
        // called.
        if (this.maxSelect <= 1) {
            Iterator<DetectedFace> iterator = this.selected.iterator();

            while (iterator.hasNext()) {
                DetectedFace current = iterator.next();
                if (Intrinsics.areEqual(current, item)) {
                    return;
                }
            }

            if (this.selected.size() >= 1) {
                this.selected.set(0, item);
            } else {
                this.selected.add(item);
            }
        } else {
            Iterator<DetectedFace> iterator = this.selected.iterator();

            int found = -1;
            int position = 0;
            while (iterator.hasNext()) {
                DetectedFace current = iterator.next();
                if (Intrinsics.areEqual(current, item)) {
                    found = position;
                    // Skipping the increment keeps position equal to the matched index.
                    continue;
                }
                ++position;
            }

            if (found > -1) {
                this.selected.remove(found);
            } else if (this.selected.size() < this.maxSelect && found == -1) {
                this.selected.add(item);
            } else if (this.selected.size() == this.maxSelect && found == -1) {
                // When full, evicts the oldest selection, so the newest maxSelect choices are
                // kept.
                this.selected.remove(0);
                this.selected.add(item);
            }
        }

        if (this.onSelectionChanged != null) {
            Function1<? super Integer, Unit> listener = this.onSelectionChanged;
            // Receives the selection size after the change.
            listener.invoke(this.selected.size());
        }

    }

    public static final int compareByArea(CropOverlay overlay, DetectedFace first, DetectedFace second) {
        int firstArea = overlay.area(first);
        // Subtraction gives an ascending order by width; widths are non-negative pixel counts, far
        // too small to overflow.
        return firstArea - overlay.area(second);
    }
}
