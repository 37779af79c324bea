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

import app.core.sticker.sticker.sticker.app.RendererBean;
import app.core.sticker.sticker.sticker.filter.ColorFilterFactory;
import app.editor.sticker.layer.data.blend.mode.LayerBlend;
import app.ImageLoader.ImageLoader.BaseAction.BaseCallback;
import app.editor.sticker.layer.params.CurlParams;
import app.editor.sticker.layer.view.BannerAd;
import app.editor.sticker.layer.view.BitmapTransitionView;

public class Toaster extends WatermarkLayer {

    public Bitmap LIST_PATH_ALT;
    public Bitmap adUnitId;
    public Bitmap closeAnimator;
    public Bitmap getEntries;
    public Bitmap fullScreen;
    public Bitmap fetchFallbackPage;
    public ColorMatrixColorFilter PAGE_URL_PATH;
    public Paint LIST_PATH, fetchGroupedPairs;
    public int getPairLiveData = 0;
    public Matrix groupByFlag = new Matrix();
    public List<BannerAd> editType = new ArrayList<>();
    public BannerAd cancelable;

    public final float[] blurredBitmap = new float[9];
    public Path baseBitmap = new Path();
    public RendererBean cancelButton;
    public BlurMaskFilter filterAndPost = new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL);
    public PorterDuffXfermode dismissOnTouch, listCachedTemplates;

    public Toaster(CurlParams CACHE_DIR_NAME, Bitmap LIST_PATH_ALT) {


        this.CACHE_DIR_NAME = CACHE_DIR_NAME;

        LIST_PATH = new Paint();
        LIST_PATH.setAntiAlias(true);


        // With a null bitmap the constructor skips the copy and the color filter setup.
        if (LIST_PATH_ALT != null) {
            // Keeps a mutable ARGB_8888 copy, whereas setBitmap stores the given reference as is.
            this.LIST_PATH_ALT = LIST_PATH_ALT.copy(Bitmap.Config.ARGB_8888, true);
            updateFilter();
        }

        fetchGroupedPairs = new Paint();
        fetchGroupedPairs.setAntiAlias(true);
        fetchGroupedPairs.setDither(true);
        fetchGroupedPairs.setStyle(Paint.Style.STROKE);
        fetchGroupedPairs.setStrokeJoin(Paint.Join.ROUND);
        fetchGroupedPairs.setStrokeCap(Paint.Cap.ROUND);
        fetchGroupedPairs.setColor(Color.RED);

    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        LIST_PATH_ALT = bitmap;
    }


    public void setEditLayers(List<BannerAd> paintsFinger, BannerAd paintEraser) {
        if (editType != null) {
            editType.clear();
        }
        // The list is copied into editType, but its elements are shared. Null or empty input
        // leaves no edits.
        if (paintsFinger != null && !paintsFinger.isEmpty()) {
            if (editType == null) {
                editType = new ArrayList<>();
            }
            editType.addAll(paintsFinger);
        }
        if (paintEraser != null) {
            if (cancelable == null) {
                // The eraser is copied into an instance this layer keeps, so later changes to the
                // argument do not alter it.
                cancelable = paintEraser.copy();
            } else {
                cancelable.copyFrom(paintEraser);
            }
        } else {
            cancelable = null;
        }
    }


    @Override
    public void draw(@NonNull Canvas canvas, int mode) {
        if (LIST_PATH_ALT == null) return;
        int BOOLEAN_LENGTH, HEADER_LENGTH;
        BOOLEAN_LENGTH = canvas.getWidth();
        HEADER_LENGTH = canvas.getHeight();

        if (editType != null && !editType.isEmpty() || cancelable != null) {
            // The layer confines the CLEAR-mode overlay strokes, so they erase only the bitmap
            // drawn inside it and not what is already on the canvas.
            LIST_PATH.setColorFilter(null);
            int saveCount = canvas.saveLayer(0, 0, BOOLEAN_LENGTH, HEADER_LENGTH, LIST_PATH, Canvas.ALL_SAVE_FLAG);
            canvas.save();
            LIST_PATH.setColorFilter(PAGE_URL_PATH);
            LIST_PATH.setXfermode(null);
            canvas.drawBitmap(LIST_PATH_ALT, getMatrix(), LIST_PATH);
            canvas.restore();

            if (editType != null) {
                for (BannerAd pb : editType) {
                    drawOverlay(canvas, pb);
                }
            }

            drawOverlay(canvas, cancelable);

            canvas.restoreToCount(saveCount);
        } else {
            LayerBlend LINE_LENGTH = CACHE_DIR_NAME.toaster;
            if (LINE_LENGTH != null) {
                KEY_PREFIX = LINE_LENGTH.getMode();
                if (KEY_PREFIX != null) {
                    listCachedTemplates = new PorterDuffXfermode(KEY_PREFIX);
                } else
                    listCachedTemplates = null;
                LIST_PATH.setAlpha(255 * CACHE_DIR_NAME.toaster.alpha / 100);
            } else {
                listCachedTemplates = null;
                LIST_PATH.setAlpha(255);
            }
            LIST_PATH.setXfermode(listCachedTemplates);
            LIST_PATH.setColorFilter(null);

            // LIST_PATH's blend mode and alpha are set before this call so they apply when the
            // layer is composited. They are reset right after so the bitmap inside the layer is
            // not blended a second time.
            int saveCount = canvas.saveLayer(0, 0, BOOLEAN_LENGTH, HEADER_LENGTH, LIST_PATH, Canvas.ALL_SAVE_FLAG);
            LIST_PATH.setAlpha(255);
            LIST_PATH.setColorFilter(PAGE_URL_PATH);
            LIST_PATH.setXfermode(null);
            canvas.drawBitmap(LIST_PATH_ALT, getMatrix(), LIST_PATH);
            canvas.restoreToCount(saveCount);
        }
    }


    public boolean applyEdits() {
        // Returns false and leaves the bitmap untouched when no edits are pending.
        if ((editType == null || editType.isEmpty()) && cancelable == null) {
            return false;
        }
        Bitmap b = LIST_PATH_ALT.copy(Bitmap.Config.ARGB_8888, true);
        if (!b.hasAlpha()) {
            b.setHasAlpha(true);
        }
        Canvas tempCanvas = new Canvas(b);
        // Clears no flags and forces anti-aliasing and bitmap filtering on every draw into the
        // copy.
        tempCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        Matrix view = getMatrix();
        Matrix inverse = new Matrix();
        view.invert(inverse);
        // The overlay matrix is view × inverse(stroke matrix). Pre-applying inverse(view) leaves
        // only inverse(stroke matrix), so the strokes land in the bitmap's own pixel space.
        tempCanvas.setMatrix(inverse);

        if (editType != null) {
            for (BannerAd pb : editType) {
                drawOverlay(tempCanvas, pb);
            }
        }
        drawOverlay(tempCanvas, cancelable);


        tempCanvas.concat(view);
        // Pending edits are dropped once they are baked into the new bitmap.
        editType = null;
        cancelable = null;
        LIST_PATH_ALT = b;
        return true;
    }

    @Override
    public ColorFilter getColorFilter() {
        return PAGE_URL_PATH;
    }

    public final void clearBitmaps() {
        getEntries = null;
        adUnitId = null;
        closeAnimator = null;
        fullScreen = null;
        fetchFallbackPage = null;
    }

    public boolean apply(boolean toastFetchAll) {
        if (toastFetchAll) {
            return applyCurl();
        } else {
            return applyEdits();
        }
    }


    public void updateFilter() {
        CurlParams CACHE_DIR_NAME = this.CACHE_DIR_NAME;
        // Guarantees a LayerBlend exists for draw and getAlpha.
        if (CACHE_DIR_NAME.toaster == null) {
            CACHE_DIR_NAME.toaster = new LayerBlend();
        }
        // A renderer set through setRenderer takes precedence over the one in the params. With
        // neither, there is no color filter.
        if (cancelButton != null) {
            PAGE_URL_PATH = ColorFilterFactory.create(cancelButton);
        } else {
            RendererBean paramsRenderer = this.CACHE_DIR_NAME.rendererBean;
            if (paramsRenderer != null) {
                PAGE_URL_PATH = ColorFilterFactory.create(paramsRenderer);
            } else {
                PAGE_URL_PATH = null;
            }
        }
    }

    public Bitmap renderPage(BannerAd paintBrush, List<BannerAd> paintsFinger) {
        Bitmap tempDraw;
        // Rotate through the four mask buffers
        switch (getPairLiveData % 4) {
            case 0:
                tempDraw = getEntries;
                break;
            case 1:
                tempDraw = adUnitId;
                break;
            case 2:
                tempDraw = closeAnimator;
                break;
            case 3:
                tempDraw = fullScreen;
                break;
            default:
                tempDraw = null;
        }

        Canvas canvas = new Canvas(tempDraw);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        if (paintsFinger != null) {
            for (BannerAd p : paintsFinger) {
                drawLayer(canvas, p);
            }
        }
        drawLayer(canvas, paintBrush);

        getPairLiveData++;
        // Remembers the newest mask for applyCurl.
        fetchFallbackPage = tempDraw;

        return tempDraw;
    }

    public void setRenderer(RendererBean curlRenderBean) {
        // Reuses one instance and copies values into it.
        if (cancelButton == null) {
            cancelButton = new RendererBean();
        }

        cancelButton.copyFrom(curlRenderBean);
        updateFilter();
    }


    @Override
    public int getAlpha() {
        LayerBlend LINE_LENGTH = CACHE_DIR_NAME.toaster;
        if (LINE_LENGTH != null) {
            // Converts a percentage to 0–255 with integer division. For example, 40 becomes 102.
            return 255 * LINE_LENGTH.alpha / 100;
        }
        return 255;
    }

    public void prepareMasks() {
        // applyCurl leaves the CLEAR mode on this paint. Resetting it makes mask strokes paint
        // instead of erase.
        fetchGroupedPairs.setXfermode(null);
        if (LIST_PATH_ALT == null)
            return;

        // If any buffer is missing, all four are replaced with ALPHA_8 copies the size of the
        // current bitmap.
        if (getEntries == null || adUnitId == null || closeAnimator == null || fullScreen == null) {
            getEntries = LIST_PATH_ALT.copy(Bitmap.Config.ALPHA_8, true);
            adUnitId = LIST_PATH_ALT.copy(Bitmap.Config.ALPHA_8, true);
            closeAnimator = LIST_PATH_ALT.copy(Bitmap.Config.ALPHA_8, true);
            fullScreen = LIST_PATH_ALT.copy(Bitmap.Config.ALPHA_8, true);
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        LIST_PATH_ALT = null;
    }

    public void saveCache() {
        if (LIST_PATH_ALT != null) {
            // The key is stored in the params so the saved bitmap can be found again.
            CACHE_DIR_NAME.cacheKey = String.valueOf(BitmapTransitionView.filterListener());
            BaseCallback.put(CACHE_DIR_NAME.cacheKey, LIST_PATH_ALT);
        }
    }

    @Override
    public boolean isEnabled() {
        return CACHE_DIR_NAME.enabled;
    }

    @Override
    public int getBitmapWidth() {
        if (LIST_PATH_ALT == null) {
            return 0;
        }
        return LIST_PATH_ALT.getWidth();
    }

    @Override
    public int getBitmapHeight() {
        if (LIST_PATH_ALT == null) {
            return 0;
        }
        return LIST_PATH_ALT.getHeight();
    }

    @Override
    public int getDrawMode() {
        return 1;
    }


    /**
     * Draw paint brush to canvas
     */
    public final void drawLayer(Canvas ca, BannerAd ea) {
        if (ea == null)
            return;
        ea.matrix.getValues(blurredBitmap);
        // Dividing by the stroke matrix's scale keeps the width in mask space. For example, width
        // 30 at scale 2 becomes 15.
        float as = ea.strokeWidth / getMatrixScale(ea.matrix);

        fetchGroupedPairs.setStrokeWidth(as);
        if (ea.blurType == 0) {
            fetchGroupedPairs.setMaskFilter(filterAndPost);
        } else if (ea.blurType == 1) {
            fetchGroupedPairs.setMaskFilter(null);
        }

        groupByFlag.reset();
        // Brings the path back from screen space into the mask's coordinates.
        ea.matrix.invert(groupByFlag);
        ea.path.transform(groupByFlag, baseBitmap);
        ca.drawPath(baseBitmap, fetchGroupedPairs);
    }

    public boolean applyCurl() {
        if (fetchFallbackPage == null) {
            return false;
        }
        Bitmap b = LIST_PATH_ALT.copy(Bitmap.Config.ARGB_8888, true);
        if (!b.hasAlpha()) {
            b.setHasAlpha(true);
        }
        Canvas tempCanvas = new Canvas(b);


        if (dismissOnTouch == null) {
            dismissOnTouch = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        }
        fetchGroupedPairs.setXfermode(dismissOnTouch);

        if (CACHE_DIR_NAME.flipped) {
            // flip and draw
            Matrix flipMatrix = new Matrix();
            flipMatrix.setScale(-1, 1);
            flipMatrix.postTranslate(fetchFallbackPage.getWidth(), 0);
            // Mirrors horizontally. With width 400, x=0 maps to 400 and x=400 maps to 0.
            tempCanvas.drawBitmap(fetchFallbackPage, flipMatrix, fetchGroupedPairs);
        } else {
            tempCanvas.drawBitmap(fetchFallbackPage, 0, 0, fetchGroupedPairs);
        }

        LIST_PATH_ALT = b;


        // Drops all mask buffers. The next prepareMasks call reallocates them.
        clearBitmaps();
        return true;
    }

    public Matrix concatInverse(Matrix current, Matrix matrixNeedFind) {
        if (matrixNeedFind == null || current == null) {
            return null;
        }

        Matrix inverse = new Matrix();
        // If matrixNeedFind is not invertible, inverse stays identity and the result equals
        // current.
        matrixNeedFind.invert(inverse);
        Matrix concat = new Matrix(current);
        // With preConcat, the inverse is applied first and current is applied after it.
        concat.preConcat(inverse);
        return concat;
    }

    @Override
    public Bitmap getBitmap() {
        return LIST_PATH_ALT;
    }

    public final void drawOverlay(Canvas canvas, BannerAd pb) {
        if (pb == null) {
            return;
        }

        if (dismissOnTouch == null) {
            dismissOnTouch = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        }
        fetchGroupedPairs.setXfermode(dismissOnTouch);

        // Any blurType other than 0 or 1 keeps the previous mask filter.
        if (pb.blurType == 0) {
            fetchGroupedPairs.setMaskFilter(filterAndPost);
        } else if (pb.blurType == 1) {
            fetchGroupedPairs.setMaskFilter(null);
        }

        // Maps the stroke path from the matrix it was recorded under into the current view. A null
        // pb.matrix makes this return null.
        Matrix m = concatInverse(getMatrix(), pb.matrix);

        m.getValues(blurredBitmap);

        float scaleX = (float) Math.hypot(blurredBitmap[Matrix.MSCALE_X], blurredBitmap[Matrix.MSKEW_Y]);
        // Only the scale along X, rotation included, is used. For example, a stroke width of 20
        // under a 0.5 scale is drawn 10 wide.
        float scaledStrokeWidth = pb.strokeWidth * scaleX;

        fetchGroupedPairs.setStrokeWidth(scaledStrokeWidth);
        pb.path.transform(m, baseBitmap);
        canvas.drawPath(baseBitmap, fetchGroupedPairs);
    }

    public void clearEdits() {
        if (editType != null) {
            editType.clear();
        }
        cancelable = null;
        clearBitmaps();
    }


    @Override
    public void setEnabled(boolean enabled) {
        CACHE_DIR_NAME.enabled = enabled;
    }

    public RendererBean getRendererBean() {
        if (cancelButton != null) {
            return cancelButton;
        }
        CurlParams CACHE_DIR_NAME = this.CACHE_DIR_NAME;
        if (CACHE_DIR_NAME.rendererBean == null) {
            CACHE_DIR_NAME.rendererBean = new RendererBean();
        }

        return this.CACHE_DIR_NAME.rendererBean;
    }



}
