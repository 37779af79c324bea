/*
 * Draws a layer that pairs a source bitmap (LIST_PATH, or the one held by the linked BitmapLayer)
 * with its own bitmap cancelButton, combining them through stacked offscreen canvas layers and
 * Porter-Duff modes. draw picks one of two compositing paths from dismissOnTouch and takes blend
 * mode and alpha from the CurlParams in CACHE_DIR_NAME. drawLayered is a separate pass that either
 * punches a shape out of a fill color or draws the background-computed bitmap adUnitId.
 * refreshBlur fills adUnitId off the UI thread and reports through Callback2. editType, once set
 * by any edit, stops that work and the extra pass, and no shown method sets it back to false.
 */
package app.editor.sticker.layer.view.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.annotation.NonNull;

import bolts.Task;

import app.core.sticker.sticker.sticker.app.ColorAdjustment;
import app.core.sticker.sticker.sticker.filter.ColorFilterFactory;
import app.adapter.list.bind.StringDecoder;
import app.ImageLoader.ImageLoader.BaseAction.BaseCallback;
import app.editor.sticker.layer.data.blend.mode.LayerBlend;
import app.editor.sticker.layer.params.CurlParams;
import app.editor.sticker.layer.view.LayerBlur;
import app.editor.sticker.layer.view.BitmapTransitionView;

public class MediaItem2 extends WatermarkLayer {

    /**
     * Linked layer that supplies the fallback source bitmap and the matrix drawListPath draws it
     * with.
     */
    public BitmapLayer LIST_PATH_ALT;
    public Paint paint;
    public Callback2 cancelable;

    /**
     * The layer's own bitmap; while it is null, draw and drawLayered return at once and
     * getWidth/getHeight report 0.
     */
    public Bitmap cancelButton;
    public ColorAdjustment baseBitmap;

    public Bitmap LIST_PATH = null;
    /**
     * Result of the last refreshBlur job; null until that job finishes, and the extra drawing
     * passes skip while it is null.
     */
    public Bitmap adUnitId;

    /**
     * Fill color painted first whenever a draw method is called with width 2.
     */
    public int groupByFlag = Color.parseColor(StringDecoder.decode(""));
    public PorterDuffXfermode xfermode;

    /**
     * Built only by updateColorFilter; applied to the outer offscreen layer rather than to the
     * individual bitmaps.
     */
    public ColorMatrixColorFilter blurredBitmap;
    public boolean editType = false;
    /**
     * 0 selects drawBlurredOnly in draw; any other value selects drawBlurred, and only 1 lets
     * refreshBlur compute adUnitId.
     */
    public int dismissOnTouch = 1;
    public LayerBlur assetUpdater;

    public MediaItem2(BitmapLayer iTextureObject, CurlParams baseKData, Bitmap ORIGINAL_VIEW_WIDTH) {
        // The params object is kept by reference, so the type assignment below changes the
        // caller's instance too.
        this.CACHE_DIR_NAME = baseKData;
        if (baseKData != null) {
            baseKData.type = 7;
        }
        // Takes the linked layer's sourceId; copy() overwrites it afterwards with its own value.
        this.CACHE_DIR_NAME.sourceId = iTextureObject.CACHE_DIR_NAME.sourceId;
        this.LIST_PATH_ALT = iTextureObject;

        this.paint = new Paint();
        this.paint.setAntiAlias(true);

        this.cancelButton = ORIGINAL_VIEW_WIDTH;
        this.LIST_PATH = iTextureObject.getListPath();
    }

    public void setCallback(Callback2 callback) {
        this.cancelable = callback;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void setBitmap(Bitmap LIST_PATH) {
        this.LIST_PATH = LIST_PATH;
        this.editType = true;
    }

    public void markEdited() {
        this.editType = true;
    }

    @Override
    public void draw(@NonNull Canvas canvas, int width) {
        if (cancelButton == null) return;

        // Blend settings go on the paint before the draw helpers call saveLayer, which copies the
        // paint, so they apply when the outer layer is composited back.
        LayerBlend editItem = CACHE_DIR_NAME.toaster;
        if (editItem != null) {
            if ((blendMode = editItem.getMode()) != null) {
                xfermode = new PorterDuffXfermode(blendMode);
            } else {
                xfermode = null;
            }
            // Alpha is stored as a percentage; for example 50 gives 50 * 255 / 100 = 127 with
            // integer division.
            paint.setAlpha(CACHE_DIR_NAME.toaster.alpha * 255 / 100);
            editType = true;
        } else {
            xfermode = null;
            paint.setAlpha(255);
        }
        paint.setXfermode(xfermode);

        if (getDismissOnTouch() == 0) {
            drawBlurredOnly(canvas);
        } else {
            drawBlurred(canvas, width);
        }
    }

    // 回调
    public interface Callback2 {
        void onDone();
    }

    public int getDismissOnTouch() {
        return dismissOnTouch;
    }

    @Override
    public ColorFilter getColorFilter() {
        return blurredBitmap;
    }

    public WatermarkLayer getToaster() {
        // Returns the linked BitmapLayer typed as its WatermarkLayer supertype.
        return LIST_PATH_ALT;
    }

    /**
     * Any of the listed edits marks editType before drawing, which decides whether the else branch
     * may draw adUnitId.
     */
    public void drawLayered(@NonNull Canvas canvas, int width) {
        if (cancelButton == null) return;

        LayerBlend editItem = CACHE_DIR_NAME.toaster;
        if (editItem != null && editItem.count != 0) {
            editType = true;
        } else {
            if (CACHE_DIR_NAME.maskBitmap != null) {
                editType = true;
            } else if (CACHE_DIR_NAME.rendererBean != null) {
                editType = true;
            } else if (CACHE_DIR_NAME.KEY_BUILDER != null) {
                editType = true;
            } else if (CACHE_DIR_NAME.CACHE_DIR_NAME != null) {
                editType = true;
            }
        }

        int LIST_PATH_LIST = canvas.getWidth();
        int LIST_PATH_HEIGHT = canvas.getHeight();

        // 入栈
        paint.setAlpha(255);
        paint.setColorFilter(null);
        paint.setXfermode(null);
        final int l1 = canvas.saveLayer(0, 0, LIST_PATH_LIST, LIST_PATH_HEIGHT, paint, Canvas.ALL_SAVE_FLAG);

        // Width 2 fills the color, then removes it with DST_OUT wherever LIST_PATH, clipped by
        // SRC_IN to cancelButton's alpha, has coverage.
        if (width == 2) {
            // 蒙版
            canvas.drawColor(groupByFlag);

            if (fetchFallbackPage == null) {
                fetchFallbackPage = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            }
            paint.setXfermode(fetchFallbackPage);
            final int saveCount = canvas.saveLayer(0, 0, LIST_PATH_LIST, LIST_PATH_HEIGHT, paint, Canvas.ALL_SAVE_FLAG);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            paint.setXfermode(null);
            canvas.drawBitmap(cancelButton, getMatrix(), paint);
            if (closeAnimator == null) {
                closeAnimator = new PorterDuffXfermode(PorterDuff.Mode.SRC);
            }
            if (fullScreen == null) {
                fullScreen = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
            }
            paint.setXfermode(fullScreen);
            final int l2 = canvas.saveLayer(0, 0, LIST_PATH_LIST, LIST_PATH_HEIGHT, paint, Canvas.ALL_SAVE_FLAG);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            paint.setXfermode(null);
            drawListPath(canvas, paint);
            canvas.restoreToCount(l2);
            canvas.restoreToCount(saveCount);
        } else if (!editType && width != 2 && adUnitId != null) {
            final int saveCount = canvas.saveLayer(0, 0, LIST_PATH_LIST, LIST_PATH_HEIGHT, paint, Canvas.ALL_SAVE_FLAG);

            paint.setColorFilter(null);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            if (closeAnimator == null) {
                closeAnimator = new PorterDuffXfermode(PorterDuff.Mode.SRC);
            }
            paint.setXfermode(closeAnimator);

            drawListPath(canvas, paint);

            if (fullScreen == null) {
                fullScreen = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
            }
            paint.setXfermode(fullScreen);
            final int saveCount2 = canvas.saveLayer(0, 0, LIST_PATH_LIST, LIST_PATH_HEIGHT, paint, Canvas.ALL_SAVE_FLAG);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            paint.setXfermode(null);
            canvas.drawBitmap(adUnitId, getMatrix(), paint);
            canvas.restoreToCount(saveCount2);

            canvas.restoreToCount(saveCount);
        }
        canvas.restoreToCount(l1);
    }

    public void setDismissOnTouch(int dismissOnTouch) {
        // Changing the mode recomputes or clears adUnitId right away.
        this.dismissOnTouch = dismissOnTouch;
        refreshBlur();
    }

    /**
     * Builds a new layer from the same linked layer and cancelButton; the matrix is copied so the
     * two layers move independently.
     */
    public MediaItem2 copy() {
        MediaItem2 blurLayer = new MediaItem2(LIST_PATH_ALT, CACHE_DIR_NAME.getCurlParams(), cancelButton);
        blurLayer.CACHE_DIR_NAME.sourceId = CACHE_DIR_NAME.sourceId;

        final Matrix matrix = new Matrix(getMatrix());
        blurLayer.PAGE_URLS_ALT = PAGE_URLS_ALT;
        blurLayer.KEY_BUILDER = KEY_BUILDER;
        blurLayer.applyMatrix(matrix);
        // Set directly, not through the setter, so the copy does not start refreshBlur and keeps
        // adUnitId null.
        blurLayer.dismissOnTouch = dismissOnTouch;
        return blurLayer;
    }

    @Override
    public int handler() {
        // Reports the paint's current alpha; the draw helpers reset it to 255 partway through, so
        // after a full draw it no longer holds the blend alpha.
        return paint.getAlpha();
    }

    /**
     * Porter-Duff modes created on first use and reused by every later draw.
     */
    public PorterDuffXfermode closeAnimator;
    public PorterDuffXfermode fullScreen;
    public PorterDuffXfermode getPairLiveData;
    public PorterDuffXfermode fetchFallbackPage;

    /**
     * LIST_PATH is drawn with SRC and then masked with DST_IN by cancelButton's alpha; the whole
     * result takes blurredBitmap when its layer is restored.
     */
    public final void drawBlurred(Canvas canvas, int width) {
        int LIST_PATH_LIST = canvas.getWidth();
        int LIST_PATH_HEIGHT = canvas.getHeight();

        if (width == 2) {
            // 蒙版
            canvas.drawColor(groupByFlag);
        }

        paint.setColorFilter(blurredBitmap);
        final int l1 = canvas.saveLayer(0, 0, LIST_PATH_LIST, LIST_PATH_HEIGHT, paint, Canvas.ALL_SAVE_FLAG);
        {
            paint.setAlpha(255);
            // CLEAR ignores the color given, so this empties the offscreen layer to transparent.
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);

            if (closeAnimator == null) {
                closeAnimator = new PorterDuffXfermode(PorterDuff.Mode.SRC);
            }
            paint.setColorFilter(null);
            paint.setXfermode(closeAnimator);
            drawListPath(canvas, paint);

            if (getPairLiveData == null) {
                getPairLiveData = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
            }
            paint.setXfermode(getPairLiveData);
            final int l2 = canvas.saveLayer(0, 0, LIST_PATH_LIST, LIST_PATH_HEIGHT, paint, Canvas.ALL_SAVE_FLAG);
            {
                paint.setXfermode(null);
                final Matrix matrix = getMatrix();
                canvas.drawBitmap(cancelButton, matrix, paint);
            }
            canvas.restoreToCount(l2);
        }
        canvas.restoreToCount(l1);

        // The adUnitId pass runs only for unedited layers outside width 2.
        if (editType || width == 2) {
            return;
        }
        if (adUnitId != null) {
            // Second pass: adUnitId clipped by SRC_IN to LIST_PATH's coverage, drawn under the
            // same color filter.
            paint.setColorFilter(blurredBitmap);
            final int l3 = canvas.saveLayer(0, 0, LIST_PATH_LIST, LIST_PATH_HEIGHT, paint, Canvas.ALL_SAVE_FLAG);
            {
                paint.setColorFilter(null);
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                if (closeAnimator == null) {
                    closeAnimator = new PorterDuffXfermode(PorterDuff.Mode.SRC);
                }
                paint.setXfermode(closeAnimator);
                drawListPath(canvas, paint);

                if (fullScreen == null) {
                    fullScreen = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
                }
                paint.setXfermode(fullScreen);
                final int l4 = canvas.saveLayer(0, 0, LIST_PATH_LIST, LIST_PATH_HEIGHT, paint, Canvas.ALL_SAVE_FLAG);
                {
                    paint.setXfermode(null);
                    final Matrix matrix = getMatrix();
                    canvas.drawBitmap(adUnitId, matrix, paint);
                }
                canvas.restoreToCount(l4);
            }
            canvas.restoreToCount(l3);
        }
    }

    @Override
    public void recycle() {
        super.recycle();

        // Only drops the reference; the bitmap itself is not recycled here.
        cancelButton = null;
    }

    public Bitmap getCancelButton() {
        return cancelButton;
    }

    @Override
    public int getWidth() {
        if (cancelButton == null) {
            return 0;
        }
        return cancelButton.getWidth();
    }

    /**
     * Uses the linked layer's matrix, not this layer's, so the source stays aligned with the
     * BitmapLayer; nothing is drawn when no linked layer is set.
     */
    public final void drawListPath(Canvas canvas, Paint paint) {
        if (LIST_PATH_ALT != null) {
            final Matrix matrix = LIST_PATH_ALT.getMatrix();
            if (LIST_PATH != null) {
                canvas.drawBitmap(LIST_PATH, matrix, paint);
            } else {
                if (LIST_PATH_ALT.getListPath() != null) {
                    canvas.drawBitmap(LIST_PATH_ALT.getListPath(), matrix, paint);
                }
            }
        }
    }

    public void addRenderer(ColorAdjustment bean) {
        // The local ColorAdjustment is created lazily and collects every added bean before the
        // filter is rebuilt.
        if (baseBitmap == null) {
            baseBitmap = new ColorAdjustment();
        }
        this.baseBitmap.add(bean);
        updateColorFilter();
    }

    public final void refreshBlur() {
        // Clearing first means draws skip the adUnitId pass until the new result arrives.
        adUnitId = null;
        if (dismissOnTouch == 1 && !editType) {
            Task.callInBackground(() -> {
                // Cancels any earlier job still holding assetUpdater before replacing it.
                if (assetUpdater != null) {
                    assetUpdater.cancel();
                }

                assetUpdater = new LayerBlur(10);
                if (cancelButton != null) {
                    assetUpdater.setSource(cancelButton);
                    Bitmap adUnitBitmap2 = assetUpdater.getResult();
                    // A null result leaves adUnitId null.
                    if (adUnitBitmap2 != null) {
                        adUnitId = adUnitBitmap2;
                    }
                    assetUpdater.release();
                }

                return null;
            }).continueWith(task -> {
                if (cancelable != null) cancelable.onDone();
                return null;
            }, Task.UI_THREAD_EXECUTOR);
        } else {
            adUnitId = null;
        }
    }

    @Override
    public Bitmap getListPath() {
        // Lazily falls back to the linked layer's source and keeps that bitmap for later calls.
        if (LIST_PATH == null) {
            if (LIST_PATH_ALT != null) {
                LIST_PATH = LIST_PATH_ALT.getListPath();
            }
        }
        return LIST_PATH;
    }

    public void cacheBlur() {
        if (cancelButton != null) {
            // Stores cancelButton in BaseCallback under a fresh id and records that id on the
            // params.
            CACHE_DIR_NAME.id = String.valueOf(BitmapTransitionView.filterListener());
            BaseCallback.put(CACHE_DIR_NAME.id, cancelButton);
        }
    }

    public void updateColorFilter() {
        // The local adjustment takes precedence over the params' rendererBean; either one marks
        // the layer edited.
        if (baseBitmap != null) {
            blurredBitmap = ColorFilterFactory.create(baseBitmap);
            editType = true;
        } else {
            ColorAdjustment rendererBean = CACHE_DIR_NAME.rendererBean;
            if (rendererBean != null) {
                blurredBitmap = ColorFilterFactory.create(rendererBean);
                editType = true;
            } else {
                blurredBitmap = null;
            }
        }
    }

    public ColorAdjustment getOrCreateRenderer() {
        if (baseBitmap != null) return baseBitmap;

        // Creating rendererBean here marks the layer edited on the next drawLayered; changes reach
        // the paint only after updateColorFilter runs.
        if (CACHE_DIR_NAME.rendererBean == null)
            CACHE_DIR_NAME.rendererBean = new ColorAdjustment();
        return CACHE_DIR_NAME.rendererBean;
    }

    /**
     * Inverse of drawBlurred's first pass: cancelButton, under this layer's matrix, is clipped by
     * SRC_IN to LIST_PATH's coverage.
     */
    public final void drawBlurredOnly(Canvas canvas) {
        int LIST_PATH_LIST = canvas.getWidth();
        int LIST_PATH_HEIGHT = canvas.getHeight();
        paint.setColorFilter(blurredBitmap);
        final int l1 = canvas.saveLayer(0, 0, LIST_PATH_LIST, LIST_PATH_HEIGHT, paint, Canvas.ALL_SAVE_FLAG);
        {
            paint.setAlpha(255);

            paint.setColorFilter(null);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            if (closeAnimator == null) {
                closeAnimator = new PorterDuffXfermode(PorterDuff.Mode.SRC);
            }
            paint.setXfermode(closeAnimator);

            drawListPath(canvas, paint);

            if (fullScreen == null) {
                fullScreen = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
            }
            paint.setXfermode(fullScreen);

            final int l2 = canvas.saveLayer(0, 0, LIST_PATH_LIST, LIST_PATH_HEIGHT, paint, Canvas.ALL_SAVE_FLAG);
            {
                paint.setXfermode(null);
                final Matrix matrix = getMatrix();
                canvas.drawBitmap(cancelButton, matrix, paint);
            }
            canvas.restoreToCount(l2);
        }
        canvas.restoreToCount(l1);
    }

    public void cacheListPath() {
        // Stores LIST_PATH in BaseCallback under a fresh id and replaces sourceId with it.
        if (LIST_PATH != null) {
            CACHE_DIR_NAME.sourceId = String.valueOf(BitmapTransitionView.filterListener());
            BaseCallback.put(CACHE_DIR_NAME.sourceId, LIST_PATH);
        }
    }

    @Override
    public int getEntries() {
        return 4;
    }

    @Override
    public float getHeight() {
        if (cancelButton == null) {
            return 0;
        }
        return cancelButton.getHeight();
    }

    /**
     * A new bitmap invalidates adUnitId, so refreshBlur starts again.
     */
    public void setCancelButton(Bitmap cancelButton) {
        this.cancelButton = cancelButton;
        refreshBlur();
    }

}
