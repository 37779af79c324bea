/*
 * Keeps a layer's bitmap and draws it with a color filter, a blend mode and an alpha taken from
 * its CurlParams. Erase strokes are held in edits and eraser, and draw shows them live by clearing
 * pixels inside an offscreen layer until applyEdits burns them into a new bitmap copy. A second
 * path paints strokes into four rotating ALPHA_8 masks through prepareMasks and renderPage, then
 * applyCurl clears the pixels covered by the latest mask. strokePaint, strokePath, matrixValues
 * and inverseMatrix are scratch objects shared by these drawing methods.
 */
package app.editor.sticker.layer.view.model;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.core.sticker.sticker.sticker.app.ColorAdjustment;
import app.core.sticker.sticker.sticker.filter.ColorFilterFactory;
import app.editor.sticker.layer.data.blend.mode.LayerBlend;
import app.ImageLoader.ImageLoader.BaseAction.BaseCallback;
import app.editor.sticker.layer.params.CurlParams;
import app.editor.sticker.layer.view.BannerAd;
import app.editor.sticker.layer.view.BitmapTransitionView;

public class BitmapLayer extends WatermarkLayer {

    public Bitmap bitmap;
    /**
     * The four maskN buffers are alpha-only copies of the bitmap that renderPage takes in turn,
     * and lastMask is the one it drew last, which applyCurl reads.
     */
    public Bitmap mask1;
    public Bitmap mask2;
    public Bitmap mask0;
    public Bitmap mask3;
    public Bitmap lastMask;
    public ColorMatrixColorFilter colorFilter;
    public Paint paint, strokePaint;
    /**
     * Counts renderPage calls, and maskCount % 4 picks the next buffer; clearEdits and
     * clearBitmaps leave it unchanged.
     */
    public int maskCount = 0;
    public Matrix inverseMatrix = new Matrix();
    /**
     * Pending erase strokes; applyEdits sets this to null, and setEditLayers makes a new list if
     * it is null.
     */
    public List<BannerAd> edits = new ArrayList<>();
    public BannerAd eraser;

    /**
     * Scratch array filled by drawLayer and drawOverlay on every call.
     */
    public final float[] matrixValues = new float[9];
    public Path strokePath = new Path();
    public ColorAdjustment renderer;
    /**
     * Radius-10 blur used for strokes whose blurType is 0.
     */
    public BlurMaskFilter blurFilter = new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL);
    /**
     * clearXfermode is created on first use and kept; blendXfermode is rebuilt on every draw that
     * has no pending edits.
     */
    public PorterDuffXfermode clearXfermode, blendXfermode;

    public BitmapLayer(CurlParams params, Bitmap bitmap) {


        // Must be set before updateFilter, which reads this field without a null check.
        this.CACHE_DIR_NAME = params;

        paint = new Paint();
        paint.setAntiAlias(true);


        // With a null bitmap the constructor skips the copy and the color filter setup.
        if (bitmap != null) {
            // The copy is mutable, so later edits never write into the caller's bitmap.
            this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            updateFilter();
        }

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(Color.RED);

    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        // Stores the reference as given, with no copy and no filter rebuild, unlike the
        // constructor.
        this.bitmap = bitmap;
    }


    /**
     * Replaces the pending erase strokes: brushes are shared with the caller, while the eraser is
     * held in a layer-owned instance that copyFrom refills on later calls.
     */
    public void setEditLayers(List<BannerAd> paintsFinger, BannerAd paintEraser) {
        if (edits != null) {
            edits.clear();
        }
        // The list is copied into edits, but its elements are shared. Null or empty input
        // leaves no edits.
        if (paintsFinger != null && !paintsFinger.isEmpty()) {
            if (edits == null) {
                edits = new ArrayList<>();
            }
            edits.addAll(paintsFinger);
        }
        if (paintEraser != null) {
            if (eraser == null) {
                eraser = paintEraser.copy();
            } else {
                eraser.copyFrom(paintEraser);
            }
        } else {
            eraser = null;
        }
    }


    @Override
    public void draw(@NonNull Canvas canvas, int mode) {
        if (bitmap == null) return;
        int width, height;
        width = canvas.getWidth();
        height = canvas.getHeight();

        // With pending strokes, the bitmap is drawn into an offscreen layer so the CLEAR strokes
        // erase only that copy and not what lies beneath.
        if (edits != null && !edits.isEmpty() || eraser != null) {
            // The color filter is removed from the composite paint, so it is applied once, while
            // drawing the bitmap, not again when the layer is restored.
            paint.setColorFilter(null);
            int saveCount = canvas.saveLayer(0, 0, width, height, paint, Canvas.ALL_SAVE_FLAG);
            canvas.save();
            paint.setColorFilter(colorFilter);
            paint.setXfermode(null);
            canvas.drawBitmap(bitmap, getMatrix(), paint);
            canvas.restore();

            if (edits != null) {
                for (BannerAd pb : edits) {
                    drawOverlay(canvas, pb);
                }
            }

            drawOverlay(canvas, eraser);

            canvas.restoreToCount(saveCount);
        } else {
            // The blend mode and alpha from params.toaster are used only here, when no erase
            // strokes are pending.
            LayerBlend layerBlend = CACHE_DIR_NAME.toaster;
            if (layerBlend != null) {
                KEY_PREFIX = layerBlend.getMode();
                if (KEY_PREFIX != null) {
                    blendXfermode = new PorterDuffXfermode(KEY_PREFIX);
                } else
                    blendXfermode = null;
                // alpha is a percentage; for example 50 gives 255 * 50 / 100 = 127 in integer
                // math.
                paint.setAlpha(255 * CACHE_DIR_NAME.toaster.alpha / 100);
            } else {
                blendXfermode = null;
                paint.setAlpha(255);
            }
            paint.setXfermode(blendXfermode);
            paint.setColorFilter(null);

            // paint's blend mode and alpha are set before this call so they apply when the
            // layer is composited. They are reset right after so the bitmap inside the layer is
            // not blended a second time.
            int saveCount = canvas.saveLayer(0, 0, width, height, paint, Canvas.ALL_SAVE_FLAG);
            paint.setAlpha(255);
            paint.setColorFilter(colorFilter);
            paint.setXfermode(null);
            canvas.drawBitmap(bitmap, getMatrix(), paint);
            canvas.restoreToCount(saveCount);
        }
    }


    /**
     * Returns false when nothing is pending; otherwise it swaps bitmap for an erased copy and
     * drops the strokes, so draw goes back to the blended branch.
     */
    public boolean applyEdits() {
        if ((edits == null || edits.isEmpty()) && eraser == null) {
            return false;
        }
        Bitmap b = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (!b.hasAlpha()) {
            b.setHasAlpha(true);
        }
        Canvas tempCanvas = new Canvas(b);
        // Sets the anti-alias and bitmap-filter flags on every paint drawn to this canvas.
        tempCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        Matrix view = getMatrix();
        Matrix inverse = new Matrix();
        view.invert(inverse);
        // Combined with drawOverlay's view × inverse(brush matrix), this inverse leaves each
        // stroke mapped by the inverse of its brush matrix, straight into bitmap pixels.
        tempCanvas.setMatrix(inverse);

        if (edits != null) {
            for (BannerAd pb : edits) {
                drawOverlay(tempCanvas, pb);
            }
        }
        drawOverlay(tempCanvas, eraser);


        tempCanvas.concat(view);
        edits = null;
        eraser = null;
        bitmap = b;
        return true;
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    /**
     * With the masks null, the next prepareMasks allocates all four again.
     */
    public final void clearBitmaps() {
        mask0 = null;
        mask1 = null;
        mask2 = null;
        mask3 = null;
        lastMask = null;
    }

    public boolean apply(boolean curl) {
        if (curl) {
            return applyCurl();
        } else {
            return applyEdits();
        }
    }


    /**
     * The layer's own renderer wins over params.rendererBean; with neither, the bitmap is drawn
     * unfiltered.
     */
    public void updateFilter() {
        CurlParams CACHE_DIR_NAME = this.CACHE_DIR_NAME;
        // Guarantees a non-null toaster, so the blend branch of draw normally finds one.
        if (CACHE_DIR_NAME.toaster == null) {
            CACHE_DIR_NAME.toaster = new LayerBlend();
        }
        if (renderer != null) {
            colorFilter = ColorFilterFactory.create(renderer);
        } else {
            ColorAdjustment paramsRenderer = this.CACHE_DIR_NAME.rendererBean;
            if (paramsRenderer != null) {
                colorFilter = ColorFilterFactory.create(paramsRenderer);
            } else {
                colorFilter = null;
            }
        }
    }

    /**
     * prepareMasks must have allocated the masks first. A buffer is reused only four calls later,
     * so a returned mask stays unchanged until then.
     */
    public Bitmap renderPage(BannerAd paintBrush, List<BannerAd> paintsFinger) {
        Bitmap mask;
        // Rotate through the four mask buffers
        switch (maskCount % 4) {
            case 0:
                mask = mask0;
                break;
            case 1:
                mask = mask1;
                break;
            case 2:
                mask = mask2;
                break;
            case 3:
                mask = mask3;
                break;
            default:
                mask = null;
        }

        Canvas canvas = new Canvas(mask);
        // Wipes the reused buffer, so earlier strokes do not carry over.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        if (paintsFinger != null) {
            for (BannerAd p : paintsFinger) {
                drawLayer(canvas, p);
            }
        }
        drawLayer(canvas, paintBrush);

        maskCount++;
        lastMask = mask;

        return mask;
    }

    /**
     * Reuses a single renderer instance filled by copyFrom, then rebuilds colorFilter from it.
     */
    public void setRenderer(ColorAdjustment curlRenderBean) {
        if (renderer == null) {
            renderer = new ColorAdjustment();
        }

        renderer.copyFrom(curlRenderBean);
        updateFilter();
    }


    @Override
    public int getAlpha() {
        LayerBlend layerBlend = CACHE_DIR_NAME.toaster;
        if (layerBlend != null) {
            // Maps the 0 to 100 percent alpha to 0 to 255, for example 100 to 255 and 40 to 102.
            return 255 * layerBlend.alpha / 100;
        }
        return 255;
    }

    public void prepareMasks() {
        // applyCurl and drawOverlay leave CLEAR on strokePaint, which would erase mask pixels
        // instead of painting them, so it is reset before any masks are drawn.
        strokePaint.setXfermode(null);
        if (bitmap == null)
            return;

        // If any buffer is missing, all four are copied again at the bitmap's size, keeping only
        // its alpha.
        if (mask0 == null || mask1 == null || mask2 == null || mask3 == null) {
            mask0 = bitmap.copy(Bitmap.Config.ALPHA_8, true);
            mask1 = bitmap.copy(Bitmap.Config.ALPHA_8, true);
            mask2 = bitmap.copy(Bitmap.Config.ALPHA_8, true);
            mask3 = bitmap.copy(Bitmap.Config.ALPHA_8, true);
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        bitmap = null;
    }

    public void saveCache() {
        if (bitmap != null) {
            // The cache key is kept in params, so the bitmap can be looked up later under the same
            // key.
            CACHE_DIR_NAME.cacheKey = String.valueOf(BitmapTransitionView.filterListener());
            BaseCallback.put(CACHE_DIR_NAME.cacheKey, bitmap);
        }
    }

    @Override
    public boolean isEnabled() {
        return CACHE_DIR_NAME.enabled;
    }

    @Override
    public int getBitmapWidth() {
        if (bitmap == null) {
            return 0;
        }
        return bitmap.getWidth();
    }

    @Override
    public int getBitmapHeight() {
        if (bitmap == null) {
            return 0;
        }
        return bitmap.getHeight();
    }

    @Override
    public int getDrawMode() {
        return 1;
    }


    /**
     * Draw paint brush to canvas
     */
    public final void drawLayer(Canvas canvas, BannerAd brush) {
        if (brush == null)
            return;
        brush.matrix.getValues(matrixValues);
        // Dividing by the brush matrix scale keeps the visible width once the path moves into
        // bitmap space; a width of 20 at scale 2 becomes 10.
        float strokeWidth = brush.strokeWidth / getMatrixScale(brush.matrix);

        strokePaint.setStrokeWidth(strokeWidth);
        // A blurType other than 0 or 1 keeps whatever mask filter was set last.
        if (brush.blurType == 0) {
            strokePaint.setMaskFilter(blurFilter);
        } else if (brush.blurType == 1) {
            strokePaint.setMaskFilter(null);
        }

        inverseMatrix.reset();
        brush.matrix.invert(inverseMatrix);
        // Maps the on-screen path back into bitmap coordinates, into the shared strokePath.
        brush.path.transform(inverseMatrix, strokePath);
        canvas.drawPath(strokePath, strokePaint);
    }

    /**
     * Returns false until renderPage has produced a mask; otherwise it clears every pixel the mask
     * covers in a new copy of the bitmap.
     */
    public boolean applyCurl() {
        if (lastMask == null) {
            return false;
        }
        Bitmap b = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (!b.hasAlpha()) {
            b.setHasAlpha(true);
        }
        Canvas tempCanvas = new Canvas(b);


        if (clearXfermode == null) {
            clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        }
        strokePaint.setXfermode(clearXfermode);

        if (CACHE_DIR_NAME.flipped) {
            // flip and draw
            Matrix flipMatrix = new Matrix();
            // Mirrors horizontally: x maps to width - x, so column 0 lands on the right edge.
            flipMatrix.setScale(-1, 1);
            flipMatrix.postTranslate(lastMask.getWidth(), 0);
            tempCanvas.drawBitmap(lastMask, flipMatrix, strokePaint);
        } else {
            tempCanvas.drawBitmap(lastMask, 0, 0, strokePaint);
        }

        bitmap = b;


        // The masks belonged to the old bitmap, so they are dropped and prepareMasks rebuilds
        // them.
        clearBitmaps();
        return true;
    }

    /**
     * Returns null if either matrix is null, else a matrix that first undoes matrixNeedFind and
     * then applies current.
     */
    public Matrix concatInverse(Matrix current, Matrix matrixNeedFind) {
        if (matrixNeedFind == null || current == null) {
            return null;
        }

        Matrix inverse = new Matrix();
        matrixNeedFind.invert(inverse);
        Matrix concat = new Matrix(current);
        // preConcat puts the inverse first, giving current × inverse(matrixNeedFind).
        concat.preConcat(inverse);
        return concat;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    public final void drawOverlay(Canvas canvas, BannerAd pb) {
        if (pb == null) {
            return;
        }

        if (clearXfermode == null) {
            clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        }
        strokePaint.setXfermode(clearXfermode);

        if (pb.blurType == 0) {
            strokePaint.setMaskFilter(blurFilter);
        } else if (pb.blurType == 1) {
            strokePaint.setMaskFilter(null);
        }

        // Maps the stroke from its brush space into the layer's drawn position on the canvas.
        Matrix m = concatInverse(getMatrix(), pb.matrix);

        m.getValues(matrixValues);

        // Length of the transformed x unit vector, so rotation does not change the measured scale.
        float scaleX = (float) Math.hypot(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSKEW_Y]);
        // Only the scale along X, rotation included, is used. For example, a stroke width of 20
        // under a 0.5 scale is drawn 10 wide.
        float scaledStrokeWidth = pb.strokeWidth * scaleX;

        strokePaint.setStrokeWidth(scaledStrokeWidth);
        pb.path.transform(m, strokePath);
        canvas.drawPath(strokePath, strokePaint);
    }

    /**
     * Drops pending strokes and masks but leaves bitmap and maskCount as they are.
     */
    public void clearEdits() {
        if (edits != null) {
            edits.clear();
        }
        eraser = null;
        clearBitmaps();
    }


    @Override
    public void setEnabled(boolean enabled) {
        CACHE_DIR_NAME.enabled = enabled;
    }

    /**
     * Without a layer renderer, a rendererBean is created in params if absent and returned live;
     * colorFilter changes only when updateFilter runs again.
     */
    public ColorAdjustment getRendererBean() {
        if (renderer != null) {
            return renderer;
        }
        CurlParams CACHE_DIR_NAME = this.CACHE_DIR_NAME;
        if (CACHE_DIR_NAME.rendererBean == null) {
            CACHE_DIR_NAME.rendererBean = new ColorAdjustment();
        }

        return this.CACHE_DIR_NAME.rendererBean;
    }



}
