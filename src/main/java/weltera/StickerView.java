/*
 * Shows a base image in MATRIX scale type and edits sticker layers drawn over it: onDraw paints a
 * tiled backdrop, the image, a background mask, the stickers list from first to last, the top
 * layer, snap guides and a brush magnifier. onTouchEvent counts fingers and feeds a
 * GestureDetector that handles taps and brush strokes. It then routes the event through
 * handleTouch to onActionDown, onTouchMove and onTouchUp, or to the DrawHelper in eraser mode.
 * Moves rebuild drawMatrix from savedMatrix and write it into selectedSticker, while snapping and
 * history work on currentSticker and moveMatrix. The constructor assigns gestureListener before
 * initView builds the detector from it.
 */
package weltera;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import weltera.sticker.DrawHelper;
import app.editor.sticker.layer.view.BannerAd;
import app.editor.sticker.layer.view.BitmapTransitionView;
import app.editor.sticker.layer.view.Layer;
import app.editor.sticker.layer.view.Function2;
import app.editor.sticker.layer.view.model.StringDecoder;
import weltera.sticker.Handle;
import app.editor.sticker.layer.view.model.MediaItem2;
import app.editor.sticker.layer.view.model.WatermarkLayer;
import weltera.sticker.StickerGestureHelper;
import app.core.sticker.sticker.sticker.app.ColorAdjustment;
import android.graphics.Canvas;
import androidx.annotation.Nullable;
import app.editor.sticker.layer.params.CurlParams;
import app.editor.sticker.layer.view.model.MenuActionListener;
import android.graphics.Region;
import android.view.MotionEvent;
import app.editor.sticker.layer.filter.FilterData;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import androidx.annotation.NonNull;
import app.editor.sticker.layer.listener.ApiException;
import app.editor.sticker.layer.listener.ResourceIds;
import app.editor.sticker.layer.listener.MediaListener;
import app.editor.sticker.layer.item.source.config.ItemConfig;
import androidx.annotation.IntRange;
import java.util.Collections;
import com.nornevio.llmbzly.R;
import app.adapter.list.util.display.ScreenUtils;
import android.os.SystemClock;
import android.graphics.Color;
import app.editor.sticker.layer.view.util.Continuation;
import androidx.core.view.ViewCompat;
import java.util.Random;
import app.editor.sticker.core.bitmap.BitmapHelper;
import app.editor.sticker.core.util.layer.log.LayerErrorReporter;
import android.graphics.PorterDuff;
import androidx.core.content.ContextCompat;
import java.util.Arrays;
import app.editor.sticker.layer.view.model.BitmapLayer;
import app.core.sticker.sticker.sticker.filter.ColorFilterFactory;
import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.graphics.DashPathEffect;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import com.bramerel.edit.free.CameraApp;

public class StickerView extends AppCompatImageView implements Function2 {

    public Drawable currentDrawable;
    public BitmapShader bitmapShader;
    public WatermarkLayer backgroundSticker;
    /**
     * Eraser type from setEraserType. While it is non-zero, onTouchEvent skips all sticker
     * handling and sends multi-finger events to the DrawHelper. In that mode a lifting or added
     * finger cancels the press animation and commits the gesture through finishGesture.
     */
    public int dragOffset;
    public String label;
    public float graffitiX;
    public float downY;
    /**
     * Guide-line state: lineMode picks which lines drawControls paints, with 0 for none, and
     * centerX, centerY, startX, startY, endX and endY give their positions. initGraffitiView makes
     * snapState point at the same object, so onMoveGesture and handleEdgeDrag both write the state
     * that drawControls reads.
     */
    public StickerGestureHelper cropState;
    public float baseScale;
    public float baseScale2;
    public Handle editIcon;
    /**
     * A recorded state waiting to be committed. finishGesture appends it to selectedList and
     * clears it, while reset2 and clearSelection set it back to null without committing it.
     */
    public BannerAd pendingChange;
    public Handle flipIcon;
    public ColorAdjustment editRendererBean;
    public int addBackgroundColor;
    public float clipHeight;
    public Handle translationIcon;
    /**
     * Brush diameter in pixels. drawGraffiti keeps half of it as a margin from every view edge,
     * and drawGraffitiDot uses half of it as the radius of the inner circle.
     */
    public int penSize;
    public float currentScale;
    public Paint borderPaint = new Paint();
    public Paint guidePaint;
    public Handle closeIcon;
    public float downX;
    public float downX2;
    public GestureDetector gestureDetector;
    /**
     * Fingers currently down, as counted by onTouchEvent: set to 1 on ACTION_DOWN and ACTION_UP,
     * raised for each extra finger and lowered when one lifts. isScaling and the gesture listener
     * treat any value above 1 as a pinch.
     */
    public int pointerCount;
    public Handle cancelIcon;
    public StringDecoder topSticker;
    public int borderColor;
    /**
     * DrawHelper created by initView and also held as frameController. It is null until initView
     * runs, so the image setters and setScaleType check it before use.
     */
    public DrawHelper bitmapLoader;
    public Layer actionListener;
    public float minScale;
    public Handle deleteIcon2;
    /**
     * When true, handleTouch hands events to View's own onTouchEvent instead of moving stickers,
     * handleNormalTouch picks nothing, and drawSticker paints no frame. setMovable(false) and
     * setLocked(true) both set it.
     */
    public boolean locked;
    public float bounceX;
    /**
     * Layer drawn right over the base bitmap inside the clip rects. onDraw passes drawMode to it
     * only while it is the selected sticker, and 0 otherwise.
     */
    public MediaItem2 backgroundLayerMask;
    public Paint maskPaint;
    /**
     * Scale type requested before initView ran. initView replays it through setScaleType and then
     * clears it.
     */
    public ImageView.ScaleType pendingScaleType;
    public boolean drawBorder;
    public Bitmap backgroundBitmap;
    public int activeColor;
    public Handle cropIcon;
    public int borderWidth;
    public ColorFilter colorFilter;
    public Handle touchHandle;
    public Handle activeHandle;
    /**
     * Last bitmap given to setImageBitmap. onDraw skips the base image and the mask when it is
     * null or recycled, and createMediaItem wraps it for a new background mask.
     */
    public Bitmap currentBitmap;
    public int graffitiColor;
    public float graffitiY;
    public boolean transparentBackground;
    public boolean hideControls = false;
    /**
     * Touch phase of handleTouch: 0 idle, 1 finger down on the selection, 2 two-finger pinch, 3
     * dragging a corner handle, and 4 set by onTouchUp while it checks for a double tap.
     * onTouchMove translates the sticker in phases 1 and 4 only.
     */
    public int touchState = 0;
    /**
     * Selection mode. selectSticker sets 1 on success and 0 otherwise, and toggleItem can set 2.
     * onDraw uses drawStickers for 2 and drawContent for every other value. setSelectMode, unlike
     * setDrawMode, also resets cropState when leaving 1.
     */
    public int drawMode = 0;
    public PointF pivotPoint = new PointF();
    public RectF contentRect = new RectF();
    public LinkedList<WatermarkLayer> pendingItems = new LinkedList<>();
    /**
     * Corner handles of the selected sticker, rebuilt by computeHandles. drawSticker places each
     * one at the corner named by its type, and findHandle hit-tests them in list order.
     */
    public final List<Handle> handles = new ArrayList<>(4);
    public boolean deleteIconEnable = true;
    public boolean backgroundDeleteEnable = true;
    public boolean addOneEnable = true;
    /**
     * Every sticker layer in paint order. drawAll walks it from index 0, so the last element is
     * drawn on top, while findStickerAt hit-tests from the end so the topmost visible sticker
     * wins.
     */
    public final List<WatermarkLayer> stickers = new ArrayList<>();
    public final Paint iconPaint = new Paint();
    public final Paint selectionPaint = new Paint();
    public Paint bitmapPaint = new Paint();
    public boolean enableDoubleClickTip = false;
    public boolean operationIconTurnDownEnable = false;
    public Paint shaderPaint = new Paint();
    /**
     * Matrix of the selected sticker at the down event. Each move or pinch copies it into
     * drawMatrix and applies the total change since the down, so per-event deltas do not pile up.
     */
    public final Matrix savedMatrix = new Matrix();
    public final Matrix tempMatrix = new Matrix();
    public final float[] srcPoints = new float[8];
    public final float[] dstPoints = new float[8];
    public final float[] tmpPoint = new float[2];
    public final float[] boundPoints = new float[8];
    /**
     * Shared scratch point returned by getCenterPoint, getDefaultPoint and midPoint. onActionDown
     * keeps the pivot for scaleAndRotate here, so any later call to one of those methods replaces
     * that pivot.
     */
    public PointF centerPoint = new PointF();
    public float changeOffsetX;
    public float changeOffsetY;
    /**
     * Holds 20dp once construction ends. The constructor first sets -1 and initDimens then
     * overwrites it; drawGraffiti uses it as the magnifier window's horizontal margin from the
     * screen edge.
     */
    public int activePointerId;
    public WatermarkLayer selectedSticker;
    /**
     * uptimeMillis of the latest down that onActionDown handled. onTouchUp compares it with the up
     * time to tell a held press from a quick tap.
     */
    public long clickTime;
    /**
     * uptimeMillis of the previous onTouchUp, so the double-tap window runs from one up event to
     * the next.
     */
    public long lastDownTime;
    /**
     * Index of the latest committed entry in selectedList, or -1 when nothing is committed.
     * finishGesture raises it and undo lowers it.
     */
    public int selectedId;
    public final Rect clipRect;
    public int layerId;
    public final float[] matrixValues;
    public boolean flipped;
    public StickerGestureHelper layerGestureHelper;
    public Rect dirtyRect = new Rect();
    public final List<WatermarkLayer> pendingStickers = new ArrayList<>();
    /**
     * Pixel distance from ViewConfiguration below which a finger counts as not moved. It is also
     * the reach of edge snapping in handleEdgeDrag and of isNear.
     */
    public final int touchSlop;
    public int penType;
    /**
     * Committed image states that moveNext and restoreHistory step through by historyIndex.
     */
    public List<BannerAd> history;
    /**
     * Edit target. setEditRendererBean applies colour changes to every layer for 0, to the
     * selected sticker for 1 and to the base image for 2. With 1, onTouchEvent sends touches to
     * handleTouch even when nothing is selected; with 2, drawAll paints only the group layer.
     */
    public int touchMode;
    public int graffitiMode;
    public int startOffset;
    /**
     * Same ValueAnimator as offsetAnimator (set in initGraffitiView), so cancelling it in
     * onTouchEvent stops the brush offset animation.
     */
    public ValueAnimator animator;
    public List<BannerAd> selectedList;
    public GestureDetector.SimpleOnGestureListener gestureListener;
    public final Matrix displayMatrix = new Matrix();
    public float bounceY;
    public float downAngle;
    public float dampingY;
    public float borderWidth2;
    public int handleSize;
    public boolean dynamicAddStickerEnable;
    public boolean canvasEnable;
    public final boolean allowRotate = false;
    /**
     * Longest time in milliseconds between two up events that onTouchUp still reports as a double
     * tap. The constructor sets it to 300.
     */
    public int doubleClickTimeout;

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only a real change does anything: calling with the current mode skips the cropState refresh.
     * Moving to any mode other than 1 calls cropState.refresh().
     */
    private void setSelectMode(int mode) {
        if (drawMode != mode) {
            drawMode = mode;
            if (drawMode != 1) {
                cropState.refresh();
            }
        }
    }

    /**
     * Static accessors follow. Each reads or writes one field of the given view, and each setter
     * returns the value it stored so it can be used inside an expression.
     */
    public static DrawHelper getBitmapLoader(StickerView stickerView) {
        return stickerView.bitmapLoader;
    }

    public static void finishGestureFor(StickerView stickerView) {
        stickerView.finishGesture();
    }

    public static float getGraffitiY(StickerView stickerView) {
        return stickerView.graffitiY;
    }

    public static boolean isDeleteIconEnable(StickerView stickerView) {
        return stickerView.deleteIconEnable;
    }

    public static boolean isHideControls(StickerView stickerView) {
        return stickerView.hideControls;
    }

    public static int getPenType(StickerView stickerView) {
        return stickerView.penType;
    }

    public static BannerAd setPendingChange(StickerView stickerView, BannerAd imageState) {
        stickerView.pendingChange = imageState;
        return imageState;
    }

    public static float getDownY(StickerView stickerView) {
        return stickerView.downY;
    }

    public static boolean isBackgroundDeleteEnable(StickerView stickerView) {
        return stickerView.backgroundDeleteEnable;
    }

    public static WatermarkLayer getSelectedSticker(StickerView stickerView) {
        return stickerView.selectedSticker;
    }

    public static Layer getActionListener(StickerView stickerView) {
        return stickerView.actionListener;
    }

    public static float setDownX2(StickerView stickerView, float f) {
        stickerView.downX2 = f;
        return f;
    }

    public static float setBaseScale(StickerView stickerView, float f) {
        stickerView.baseScale = f;
        return f;
    }

    public static float getDownX2(StickerView stickerView) {
        return stickerView.downX2;
    }

    public static float getDownX(StickerView stickerView) {
        return stickerView.downX;
    }

    public static boolean isTransparentBackground(StickerView stickerView) {
        return stickerView.transparentBackground;
    }

    public static void checkTopLeftOf(StickerView stickerView, float f, float f2) {
        stickerView.checkTopLeft(f, f2);
    }

    public static int getDrawMode(StickerView stickerView) {
        return stickerView.drawMode;
    }

    public static float setGraffitiY(StickerView stickerView, float f) {
        stickerView.graffitiY = f;
        return f;
    }

    public static WatermarkLayer setSelectedSticker(StickerView stickerView, WatermarkLayer sticker) {
        stickerView.selectedSticker = sticker;
        return sticker;
    }

    public static ValueAnimator getAnimator(StickerView stickerView) {
        return stickerView.animator;
    }

    public static void refreshAllFor(StickerView stickerView) {
        stickerView.refreshAll();
    }

    public static int getPenSize(StickerView stickerView) {
        return stickerView.penSize;
    }

    public static int getGraffitiMode(StickerView stickerView) {
        return stickerView.graffitiMode;
    }

    public static StringDecoder getTopSticker(StickerView stickerView) {
        return stickerView.topSticker;
    }

    public static void setSelectModeFor(StickerView stickerView, int i) {
        stickerView.setSelectMode(i);
    }

    public static float setGraffitiX(StickerView stickerView, float f) {
        stickerView.graffitiX = f;
        return f;
    }

    public static float getGraffitiX(StickerView stickerView) {
        return stickerView.graffitiX;
    }

    public static void setupGestureListenerFor(StickerView stickerView) {
        stickerView.setupGestureListener();
    }

    public static float getCurrentScale(StickerView stickerView) {
        return stickerView.currentScale;
    }

    public static Handle getDeleteIcon2(StickerView stickerView) {
        return stickerView.deleteIcon2;
    }

    public static int getStartOffset(StickerView stickerView) {
        return stickerView.startOffset;
    }

    public static int getPointerCount(StickerView stickerView) {
        return stickerView.pointerCount;
    }

    public static int getDragOffset(StickerView stickerView) {
        return stickerView.dragOffset;
    }

    public static Handle getActiveHandle(StickerView stickerView) {
        return stickerView.activeHandle;
    }

    /**
     * Inner clip rect set by setCropRect. Layer drawing intersects it with dirtyRect.
     * createBackgroundMask, createMediaItem and placeSticker size new layers from it, and skip
     * that scaling while its width is 0.
     */
    public final Rect clipBounds = new Rect();

    public static BannerAd getPendingChange(StickerView view) {
        return view.pendingChange;
    }

    public static float getBaseScale(StickerView view) {
        return view.baseScale;
    }

    // Stores the scale and hands it back to the caller.
    public static float setCurrentScale(StickerView view, float scale) {
        view.currentScale = scale;
        return scale;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {


        super.dispatchDraw(canvas);
    }

    /**
     * Scale, scale type, image matrix and display rect all come from the DrawHelper, which holds
     * the base image's transform.
     */
    @Override
    public float getScale() {
        return bitmapLoader.getScale();
    }


    @Override
    @Nullable
    public Layer getLayerOperationListener() {
        return actionListener;
    }


    @Override
    public ImageView.ScaleType getScaleType() {
        return bitmapLoader.getScaleType();
    }


    @Override
    public Rect getStickerClipRect() {
        return clipBounds;
    }


    @Override
    public Matrix getImageMatrix() {
        return bitmapLoader.getImageMatrix();
    }

    public RectF getDisplayRect() {
        return bitmapLoader.getDisplayRect();
    }

    /**
     * Lookup order: a selected sticker supplies its own renderer, or a new throwaway
     * ColorAdjustment when it is neither a MenuActionListener nor a MediaItem2. With no selection
     * the view-wide editRendererBean wins. Otherwise the background element's renderer is created
     * on first use and then returned on each call.
     */
    @Override
    public ColorAdjustment getEditRendererBean() {
        if (selectedSticker != null) {
            if (selectedSticker instanceof MenuActionListener) {
                return ((MenuActionListener) selectedSticker).getRenderer();
            }
            if (selectedSticker instanceof MediaItem2) {
                return ((MediaItem2) selectedSticker).getOrCreateRenderer();
            }

            return new ColorAdjustment();
        }
        if (editRendererBean != null) {
            return editRendererBean;
        }
        if (backgroundElement.editRendererBean == null) {
            backgroundElement.editRendererBean=new ColorAdjustment();
        }
        return backgroundElement.editRendererBean;
    }


    @Override
    public List<WatermarkLayer> getLayersList() {
        return stickers;
    }

    @Override
    public int getStickerCount() {
        return stickers.size();
    }

    @Override
    public WatermarkLayer getHandingLayer() {
        return selectedSticker;
    }


    @Override
    public WatermarkLayer getBackgroundLayerMask() {
        return backgroundLayerMask;
    }

    @Override
    public app.editor.sticker.layer.element.BaseCallback getBackgroundLayerElement() {
        return backgroundElement;
    }

    public String getBackgroundBitmapToCacheKey() {
        return backgroundElement.bitmapCacheKey;
    }

    @Override
    public ColorAdjustment getBackgroundEditRendererBean() {
        return backgroundElement.editRendererBean;
    }

    /**
     * A group id of 0 means no group. Otherwise the first sticker whose layer id equals the group
     * id is returned, and the selection itself is the fallback when no sticker matches.
     */
    @Override
    @Nullable
    public WatermarkLayer getHandingGroupLayer() {
        if (selectedSticker != null) {
            int groupId = selectedSticker.getGroupId();
            if (groupId != 0) {
                for (WatermarkLayer sticker : stickers) {
                    if (sticker.getLayerId() == groupId) {
                        return sticker;
                    }
                }
            }
        }
        return selectedSticker;
    }


    /**
     * Returns the first MenuActionListener whose stickerType is 3, scanning from the bottom of the
     * paint order, or null when there is none.
     */
    @Override
    public MenuActionListener getCurrentEffectsSticker() {
        if (stickers != null) {
            for (WatermarkLayer sticker : stickers) {
                if (sticker.stickerType == 3 && sticker instanceof MenuActionListener) {
                    return (MenuActionListener) sticker;
                }
            }
        }
        return null;
    }


    /**
     * Collects visible MenuActionListener stickers whose CurlParams mark them as top layer or
     * first position, in paint order. The continue keeps a sticker with both flags from being
     * added twice.
     */
    @Override
    public List<MenuActionListener> getCutoutLayerList() {
        List<MenuActionListener> layerSetBeans = new ArrayList<>();
        for (WatermarkLayer sticker : stickers) {
            if (sticker instanceof MenuActionListener && !sticker.hidden) {
                CurlParams layerSetBean = sticker.getCacheDir();
                if (layerSetBean.topLayer == 1) {
                    layerSetBeans.add((MenuActionListener) sticker);
                    continue;
                }
                if (layerSetBean.firstPosition == 1) {
                    layerSetBeans.add((MenuActionListener) sticker);
                }
            }
        }
        return layerSetBeans;
    }

    // A top layer wins at once; otherwise the first layer in first position is used.
    @Override
    public MenuActionListener getMainCutoutSticker() {
        MenuActionListener mainSticker = null;
        for (WatermarkLayer sticker : stickers) {
            if (sticker instanceof MenuActionListener && !sticker.hidden) {
                CurlParams layerSetBean = sticker.getCacheDir();
                if (layerSetBean.topLayer == 1) {
                    return (MenuActionListener) sticker;
                }
                if (mainSticker == null && layerSetBean.firstPosition == 1) {
                    mainSticker = (MenuActionListener) sticker;
                }
            }
        }
        return mainSticker;
    }

    @Override
    @Nullable
    public WatermarkLayer getWatermarkLayer() {
        return topSticker;
    }


    @Override
    public int getImageAlphaVal() {
        return getImageAlpha();

    }

    /**
     * The double-tap window in milliseconds that onTouchUp uses.
     */
    public int getMinClickDelayTime() {
        return doubleClickTimeout;
    }




    @Override
    public int getSelectMode() {
        return drawMode;
    }

    /**
     * Prefers the filter built by updateColorFilter and falls back to whatever ImageView holds.
     */
    @Override
    public ColorFilter getColorFilter() {
        return colorFilter != null ? colorFilter : super.getColorFilter();
    }

    /**
     * Turns on the view's drawing cache, rebuilds it and returns it. The result can be null, which
     * drawGraffiti checks.
     */
    public Bitmap getGraffitiBitmap() {
        setDrawingCacheEnabled(true);
        buildDrawingCache(true);
        Bitmap bitmap = getDrawingCache(true);
        return bitmap;
    }
    @Override
    public boolean getTransparentBackground() {
        return transparentBackground;
    }
    public final Matrix matrix2 = new Matrix();


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Resetting the crop with zero insets gives clipBounds of 1..width-1 by 0..height and a
     * dirtyRect covering the new size, so layers are clipped to the new bounds.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setCropRect(0, 0, 0, 0);
    }

    /**
     * Paint order, bottom to top: tiled backdrop, base bitmap, background mask, stickers with
     * their frames and handles, the top layer with the selected frame redrawn over it, then guide
     * lines and the brush dot.
     */
    @Override
    public void onDraw(Canvas canvas) {
        drawBackgroundLayer(canvas);

        // 绘制原图
        Bitmap bm = currentBitmap;
        // Drawing a recycled bitmap throws, so in that case the base image and mask are skipped
        // while the stickers are still drawn.
        if (bm != null && !bm.isRecycled()) {
            super.onDraw(canvas);
            if (backgroundLayerMask != null && !backgroundLayerMask.hidden) {
                canvas.save();
                // Both clips are intersected, so the mask is confined to the overlap of the full
                // view and the crop rect.
                canvas.clipRect(dirtyRect);
                canvas.clipRect(clipBounds, Region.Op.INTERSECT);
                if (selectedSticker == backgroundLayerMask) {
                    backgroundLayerMask.draw(canvas, drawMode);
                } else {
                    backgroundLayerMask.draw(canvas, 0);
                }

                canvas.restore();
            }
        }

        // The top layer is told the DrawHelper's current draw state before any layer is drawn.
        if (bitmapLoader != null && topSticker != null) {
            topSticker.onDrawStateChanged(bitmapLoader.getDrawState());
        }


        // Mode 2 uses drawStickers, which paints no frame border, corner handles or magnifier.
        // Mode 1 and every other value go through drawContent.
        switch (drawMode) {
            case 1:
                drawContent(canvas);
                break;

            case 2:
                drawStickers(canvas);
                break;

            default:
                drawContent(canvas);
                break;
        }

        drawHandlingGroup(canvas);
        drawOverlay(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The action is masked so pointer-down and pointer-up events for any finger index reach
        // the right case.
        int action = (event.getAction() & MotionEvent.ACTION_MASK);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                pointerCount = 1;
                // Records whether the first finger landed in the top-left quarter, which decides
                // on which side drawGraffiti places the magnifier.
                checkTopLeft(downX, downY);
                break;

            case MotionEvent.ACTION_UP:
                pointerCount = 1;
                // In eraser mode, lifting the finger or adding a second one stops the brush offset
                // animation and commits the pending change.
                if (dragOffset != 0) {
                    animator.cancel();
                    finishGesture();
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                pointerCount++;
                if (dragOffset != 0) {
                    animator.cancel();
                    finishGesture();
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                pointerCount--;
                break;
        }

        bitmapLoader.setPointerCount(pointerCount);
        // Long-press detection is turned off before every event, so the detector delivers taps,
        // scrolls and show-press but no long press.
        gestureDetector.setIsLongpressEnabled(false);
        gestureDetector.onTouchEvent(event);

        // Outside eraser mode, a touch with a selection, or any touch in touchMode 1, edits
        // through handleTouch; otherwise handleNormalTouch may pick a sticker. In eraser mode only
        // multi-finger events reach the DrawHelper. True is returned in every case, so the view
        // keeps receiving the gesture.
        if (dragOffset == 0) {
            if (touchMode == 1 || selectedSticker != null) {
                handleTouch(event);
            } else {
                handleNormalTouch(event);
            }
        } else {
            if (pointerCount > 1) {
                bitmapLoader.onMultiTouch(event);
            }
        }
        return true;
    }

    /**
     * When the frame really changes, the DrawHelper recomputes its matrix for the new size; an
     * unchanged frame leaves it alone.
     */
    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        boolean frame = super.setFrame(l, t, r, b);
        if (frame) {
            bitmapLoader.update();
        }
        return frame;
    }

    @Override
    public void setIcons(boolean border) {
        this.drawBorder = border;
        postInvalidate();
    }

    /**
     * Removes the first element that is the same object and appends the sticker, so it is drawn
     * last. The break stops iteration right after the removal, which would otherwise throw
     * ConcurrentModificationException. A sticker that was not in the list is simply appended.
     */
    @Override
    public void setBringToFrontCurrentSticker(WatermarkLayer sticker) {
        for (WatermarkLayer temp : stickers) {
            if (temp == sticker) {
                stickers.remove(temp);
                break;
            }
        }

        stickers.add(sticker);
        invalidate();
    }

    @Override
    public void setDeleteIconEnable(boolean action) {
        deleteIconEnable = action;
    }

    @Override
    public void setBackgroundDeleteEnable(boolean action) {
        backgroundDeleteEnable = action;
    }

    /**
     * Unlike setSelectMode, this writes the mode directly without the cropState refresh, and
     * redraws on every call.
     */
    @Override
    public void setDrawMode(int drawMode) {
        this.drawMode = drawMode;
        invalidate();
    }
    @Override
    public void setEnableDoubleClickTip(boolean enableDoubleClickTip) {
        this.enableDoubleClickTip = enableDoubleClickTip;
    }

    @Override
    public void setBackgroundFilterData(FilterData filterLayerFilterBean) {
        this.backgroundElement.filterData = filterLayerFilterBean;
    }

    @Override
    public void setBackgroundEditRendererBean(ColorAdjustment data) {
        this.backgroundElement.editRendererBean = data;
        updateColorFilter();
    }

    @Override
    public void setBackgroundLayerElement(app.editor.sticker.layer.element.BaseCallback renderer) {
        if (renderer != null) {
            this.backgroundElement = renderer;
        }
    }

    /**
     * A null renderer is ignored. For touchMode 0 the renderer goes to every MenuActionListener
     * and its attached item, to the background mask, and as a copy into editRendererBean that
     * updateColorFilter applies to the base image. For 1 only the selected sticker receives it,
     * and for 2 only the base image copy is updated. Other touchMode values change nothing.
     */
    @Override
    public void setEditRendererBean(ColorAdjustment filterLayerFilterBean) {
        if (filterLayerFilterBean == null) {
            return;
        }

        switch (touchMode) {
            case 0:
                for (WatermarkLayer sticker : stickers) {
                    if (sticker instanceof MenuActionListener) {
                        MenuActionListener listener = (MenuActionListener) sticker;

                        listener.setRenderer(filterLayerFilterBean);
                        MediaItem2 textSticker =listener.getListItem();
                        if (textSticker != null) {
                            textSticker.addRenderer(filterLayerFilterBean);
                        }

                    }
                }

                if(backgroundLayerMask!=null){
                    backgroundLayerMask.addRenderer(filterLayerFilterBean);
                }

                // editRendererBean is created once and then overwritten in place with copyFrom, so
                // the caller's object is not kept.
                if (editRendererBean == null) {
                    editRendererBean = new ColorAdjustment();
                }

                editRendererBean.copyFrom(filterLayerFilterBean);
                updateColorFilter();
                break;
            case 1:
                if (selectedSticker != null) {
                    if (selectedSticker instanceof MenuActionListener) {
                        MenuActionListener listener = (MenuActionListener) selectedSticker;
                        listener.setRenderer(filterLayerFilterBean);
                    } else {
                        if (selectedSticker instanceof MediaItem2) {
                            ((MediaItem2) selectedSticker).addRenderer(filterLayerFilterBean);
                        }
                    }
                    invalidate();
                }
                break;
            case 2:
                if (editRendererBean == null) {
                    editRendererBean = new ColorAdjustment();
                }
                editRendererBean.copyFrom(filterLayerFilterBean);
                updateColorFilter();
                break;
        }
    }

    public void setAddOneEnable(boolean addOne) {
        this.addOneEnable = addOne;
    }


    /**
     * Any non-zero type switches the DrawHelper's eraser on and puts onTouchEvent into eraser
     * routing; 0 turns both off.
     */
    @Override
    public void setEraserType(int type) {
        dragOffset = type;
        if (type == 0) {
            bitmapLoader.setEraserEnabled(false);
        } else {
            bitmapLoader.setEraserEnabled(true);
        }
    }

    @Override
    public void setBgImageBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    @Override
    public void setBorder(boolean border) {
        this.border = border;
        invalidate();
    }

    /**
     * If the old mask was selected, the selection moves to the new one, so the frame is not left
     * on a layer that is no longer drawn.
     */
    @Override
    public void setBackgroundLayerMask(MediaItem2 textSticker) {
        if (selectedSticker == backgroundLayerMask) {
            selectedSticker = textSticker;
        }
        backgroundLayerMask = textSticker;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (bitmapLoader != null) {
            bitmapLoader.onImageChanged();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The top layer is notified before the field and ImageView are updated, and only when
        // isBitmapChanged reports a size change or a null on either side. The DrawHelper then
        // rebuilds its matrix for the new image.
        if (topSticker != null && isBitmapChanged(currentBitmap, bitmap)) {
            topSticker.onBitmapChanged();
        }

        this.currentBitmap = bitmap;
        super.setImageBitmap(bitmap);
        if (bitmapLoader != null) {
            bitmapLoader.onImageChanged();
        }
    }


    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (bitmapLoader != null) {
            bitmapLoader.update();
        }
    }
    public BitmapShader shader;
    public int handleSize2;
    public int right;


    /**
     * 绘制笔涂
     */
    public final void drawGraffiti(Canvas canvas) {
        // graffitiMode is set to 1 by showPressIndicator and cleared by finishGesture and reset2,
        // so the magnifier shows from the press until the gesture is committed.
        if (graffitiMode == 0)
            return;


        // Skip when the point (graffitiX, graffitiY) lies within half the pen size of any
        // view edge. With a pen size of 40 nothing is drawn unless 20 < x < width - 20 and 20 < y
        // < height - 20.
        if (graffitiX <= penSize / 2d || graffitiX >= getWidth() - penSize / 2d || graffitiY <= penSize / 2d || graffitiY >= getHeight() - penSize / 2d) {
            return;
        }

        // The magnifier content is a snapshot of the whole view taken from the drawing cache.
        Bitmap bitmap = getGraffitiBitmap();
        if (bitmap == null) {
            return;
        }

        // When the first finger landed in the top-left quarter, the window is drawn at the top
        // right, ending activePointerId short of the screen width held in right; otherwise it
        // starts activePointerId from the left. In both cases it is borderWidth2 wide and
        // clipHeight tall, and sits handleSize2 from the top.
        if (flipped) {
            // The outer rect filled with borderPaint forms the frame; the shader rect drawn after
            // it is inset by borderWidth on every side.
            canvas.drawRect(right - borderWidth2 - activePointerId, handleSize2, right - activePointerId, handleSize2 + clipHeight, borderPaint);
            // A new shader and Paint are built for each draw from the fresh snapshot.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint paint = new Paint();
            paint.setShader(shader);
            matrix2.reset();
            // Scaling by 2 about this pivot maps bitmap point x to 2x - pivot, which puts the
            // touched point at the window centre. With graffitiX 100 and the window at x 0..200,
            // the pivot is 100 and the point lands at 100.
            matrix2.postScale(2, 2, (graffitiX * 2) + borderWidth2 / 2 - ((right) - activePointerId), (graffitiY * 2) - (clipHeight / 2) - (handleSize2));
            paint.getShader().setLocalMatrix(matrix2);

            canvas.drawRect(right - borderWidth2 - activePointerId + borderWidth, handleSize2 + borderWidth, right - activePointerId - borderWidth, handleSize2 + clipHeight - borderWidth, paint);

        } else {
            canvas.drawRect(activePointerId, handleSize2, activePointerId + borderWidth2, handleSize2 + clipHeight, borderPaint);
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint paint = new Paint();
            paint.setShader(shader);
            matrix2.reset();
            // Same mapping as the flipped branch: the touched point lands at 2x minus the pivot,
            // which is the window centre. With activePointerId 20, borderWidth2 200 and graffitiX
            // 300, the pivot is 480 and the point is drawn at 120, the middle of 20..220.
            // Vertically it lands at handleSize2 + clipHeight/2.
            matrix2.postScale(2, 2, (graffitiX * 2) - borderWidth2 / 2 - activePointerId, (graffitiY * 2) - (clipHeight / 2) - handleSize2);
            paint.getShader().setLocalMatrix(matrix2);
            canvas.drawRect(activePointerId + borderWidth, handleSize2 + borderWidth, borderWidth2 - borderWidth + activePointerId, handleSize2 + clipHeight - borderWidth, paint);

        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (bitmapLoader != null)
            bitmapLoader.update();
    }

    @Override
    public void setOperationIconTurnDownEnable(boolean turnDown) {

        this.operationIconTurnDownEnable = turnDown;
    }


    @Override
    public void setZoomable(boolean zoomable) {

        bitmapLoader.setZoomable(zoomable);
    }

    @Override
    public void setTransparentBackground(boolean transparentBackground) {
        this.transparentBackground = transparentBackground;
    }

    @Override
    public void setTransparentBackgroundResId(int resId) {
        this.handleSize = resId;
        // The resource id is kept in handleSize and its drawable is cast to BitmapDrawable, so a
        // resource of any other drawable type throws ClassCastException here.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(handleSize);
        backgroundBitmap = drawable.getBitmap();

    }

    @Override
    public void setPenSize(int penSize) {
        this.penSize = penSize;
    }

    /**
     * Returns null when either argument is null. The new item is selected, with drawMode left as
     * it is, and centred in the view by alignSticker with alignment 1. Once the clip rect has a
     * width, the item is scaled about the view centre to fit inside it: for a 1000x800 clip and a
     * 2000x1000 bitmap the factors are 0.5 and 0.8, so 0.5 is used.
     */
    @Override
    public MediaItem2 createBackgroundMask(MenuActionListener stickerFactory, final Bitmap bitmap) {
        if (stickerFactory == null) {
            return null;
        }

        if (bitmap == null) {
            return null;
        }

        MediaItem2 sticker = stickerFactory.createItem(bitmap);
        selectedSticker = sticker;
        alignSticker(sticker, 1);
        Rect clipRect = getStickerClipRect();
        if (clipRect.width() != 0) {
            float widthDiff = (clipRect.width() * 1f) / bitmap.getWidth();
            float heightDiff =(clipRect.height() * 1f) / bitmap.getHeight();
            float scale = Math.min(widthDiff, heightDiff);
            sticker.getMatrix().postScale(scale, scale, getWidth() / 2, getHeight() / 2);
        }

        invalidate();
        return sticker;
    }

    @Override
    public void setPenType(int penType) {
        this.penType = penType;
    }

    /**
     * 设置图层锁定
     */
    @Override
    public void setLockedHandlingLayer(boolean isLocked) {
        // hideControls hides the icons drawn by drawHandles and the frame delete icon, suppresses
        // double-tap reports, and keeps handles that are not on a MediaItem2 from starting a drag.
        // The view redraws only on a change.
        if (hideControls == isLocked) {
            return;
        }
        hideControls = isLocked;
        this.invalidate();
    }


    @Override
    public void setOnViewDragListener(ApiException onViewDragListener) {
        bitmapLoader.setViewDragListener(onViewDragListener);
    }

    @Override
    public void setOnScaleChangeListener(ResourceIds onScaleChangeListener) {
        bitmapLoader.setScaleChangeListener(onScaleChangeListener);
    }

    @Override
    public void setViewVisibility(int visibility) {
        setVisibility(visibility);
    }

    /**
     * Calls made before initView has created the DrawHelper are kept in pendingScaleType and
     * replayed by initView. Later calls go straight to the DrawHelper, while ImageView itself
     * stays in MATRIX mode.
     */
    @Override
    public void setScaleType(ImageView.ScaleType type) {
        if (bitmapLoader == null) {
            pendingScaleType = type;
        } else {
            bitmapLoader.setScaleType(type);
        }
    }

    public Drawable drawable;

    @NonNull
    public Function2 dismissOnTouch(boolean dismissOnTouch) {
        postInvalidate();
        return this;
    }


    /**
     * True only when the handle is bound to a MediaItem2. onActionDown uses it so a MediaItem2
     * handle still works while controls are hidden.
     */
    public final boolean isSupportedSticker(Handle handle) {

        if (handle == null)
            return false;
        WatermarkLayer sticker = handle.getSticker();

        if (sticker instanceof MediaItem2) {
            return true;
        }
        return false;
    }

    /**
     * Uses the stored downX and downY rather than parameters, so the down position must be
     * recorded first. Priority: the current selection, then the top layer when its gestureDetector
     * flag is off, then visible stickers from the top of the paint order down, skipping
     * stickerType 3.
     */
    @Nullable
    public WatermarkLayer findStickerAt() {
        if (selectedSticker != null && containsPoint(selectedSticker, downX, downY)) {
            return selectedSticker;
        }

        if (topSticker != null && containsPoint(topSticker, downX, downY) && !topSticker.gestureDetector) {
            return topSticker;
        }

        for (int i = stickers.size() - 1; i >= 0; i--) {
            int state = stickers.get(i).stickerType - 1;
            if (state != 2 && !stickers.get(i).hidden && containsPoint(stickers.get(i), downX, downY)) {
                return stickers.get(i);
            }
        }

        return null;
    }


    /**
     * Length of the transformed x axis, which stays equal to the scale when the matrix also
     * rotates: scale 2 turned 90 degrees gives MSCALE_X 0 and MSKEW_Y 2, so the result is 2.
     */
    public final float getMatrixScale(@NonNull Matrix matrix) {
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2)
                + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
    }
    public MediaItem2 clearCleanTime;
    public DrawHelper frameController;
    public float touchDownX;
    public float touchDownY;
    public PointF midPoint;
    public float touchDistance;

    public final Paint borderPaint2 = new Paint();
    public final Paint fillPaint = new Paint();
    public final float[] matrixBuffer = new float[9];

    /**
     * Each guard hands the event to View's own onTouchEvent: a locked view, a disabled selection,
     * a selection without CurlParams, a MediaItem2 outside touchMode 2, and a selection whose
     * CurlParams and background element both have fingerMode 1. The CurlParams null check has to
     * come before the fingerMode check, which reads it.
     */
    public boolean handleTouch(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        if (selectedSticker != null && selectedSticker.isDisabled()) {
            return super.onTouchEvent(event);
        }
        if (selectedSticker != null && selectedSticker.getCacheDir() == null) {
            return super.onTouchEvent(event);
        }

        if (selectedSticker instanceof MediaItem2 && touchMode != 2) {
            return super.onTouchEvent(event);
        }

        if (selectedSticker != null && selectedSticker.getCacheDir().fingerMode == 1 && backgroundElement.fingerMode == 1) {
            return super.onTouchEvent(event);
        }


        // Returns true when the event moved, pinched or ended an edit, and false when nothing was
        // selected for it.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                return onActionDown(event);

            case MotionEvent.ACTION_POINTER_DOWN:
                // Stores the starting finger distance in touchDownX, the starting angle in
                // touchDistance, and the midpoint that onTouchMove scales and turns about. The
                // pinch starts only when no handle lies under the first finger's down point.
                if (selectedSticker != null) {
                    touchDownX = isSelectionFull(event);
                    touchDistance = getPinchDistance(event);
                    midPoint = getMidPoint(event);
                    if (selectedSticker != null && findHandle() == null) {
                        touchState = 2;
                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (selectedSticker != null) {
                    // A handle on a MediaItem2 also receives the up event. The snap guides are
                    // then reset before onTouchUp decides about taps.
                    if (activeHandle != null) {
                        if (activeHandle.getSticker() instanceof MediaItem2)
                            activeHandle.onHandleTouch(this, event);
                    }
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
                // Ending a pinch reports the selected sticker to the listener through
                // addPendingItem; any other pointer-up just clears touchState.
                if (touchState == 2) {
                    if (selectedSticker != null && actionListener != null) {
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

    /**
     * Places an item so its own centre sits at (x, y), turned by angle about that centre: the
     * matrix is reset, rotated about (w/2, h/2), then shifted by (x - w/2, y - h/2). For a 40x40
     * icon at (100, 200) the shift is (80, 180). The first call also fixes baseScale2 at twice the
     * item's minimum size, which scaleAndRotate uses as its size floor.
     */
    public void applyTransform(@NonNull Handle item, float x, float y, float angle) {
        if (baseScale2 == 0.0f) {
            baseScale2 = item.getMinSize() * 2.0f;
        }
        item.setCenterX(x);
        item.setCenterY(y);
        item.getMatrix().reset();
        item.getMatrix().postRotate(angle, item.getWidth() / 2, item.getHeight() / 2);
        item.getMatrix().postTranslate(x - item.getWidth() / 2, y - item.getHeight() / 2);
    }

    /**
     * Swaps the selection with the next sticker, one step up in paint order. Nothing happens when
     * the selection is absent or already last.
     */
    public void moveUp() {
        int index = -1;
        for (int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i) == selectedSticker) {
                index = i;
                break;
            }
        }
        if (index != -1 && index != stickers.size() - 1) {
            Collections.swap(stickers, index, index + 1);
            invalidate();
        }
    }

    /**
     * A null argument clears the selection and returns false. The item in clearCleanTime and the
     * top layer are accepted without being in stickers. Any other sticker is accepted when some
     * list element is that object or has an id equal to its key, and it is then selected in mode
     * 1; otherwise the selection is cleared. Each path redraws.
     */
    public boolean selectSticker(WatermarkLayer sticker) {
        if (sticker == null) {
            selectedSticker = null;
            setSelectMode(0);
            invalidate();
            return false;
        }

        if (sticker == clearCleanTime || sticker == topSticker) {
            selectedSticker = sticker;
            setSelectMode(1);
            invalidate();
            return true;
        }


        int persistentId = sticker.getKey();
        for (WatermarkLayer item : stickers) {
            if (item == sticker) {
                selectedSticker = sticker;
                setSelectMode(1);
                invalidate();
                return true;
            }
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

    /**
     * Moves the layer and keeps its companions with it: clearCleanTime's toaster moves too, and a
     * MenuActionListener's attached item gets the same shift.
     */
    @Override
    public void moveLayer(WatermarkLayer sticker, float dx, float dy) {
        sticker.getMatrix().postTranslate(dx, dy);
        if (sticker == clearCleanTime) {
            clearCleanTime.getToaster().getMatrix().postTranslate(dx, dy);
        }
        if (sticker instanceof MenuActionListener) {
            WatermarkLayer selected = ((MenuActionListener) sticker).getListItem();
            if (selected != null) {
                selected.getMatrix().postTranslate(dx, dy);
            }
        }
    }

    /**
     * Reads one of the nine matrix slots through the shared matrixBuffer, which each call
     * overwrites.
     */
    public final float getMatrixValue(@NonNull Matrix matrix, @IntRange(from = 0, to = 9) int valueIndex) {
        matrix.getValues(matrixBuffer);
        return matrixBuffer[valueIndex];
    }

    /**
     * Draws only with no selection, drawMode 2 and a visible frame controller. The frame is
     * clamped to the view, then inset by half the stroke width so the whole stroke stays inside:
     * with stroke 4 and bounds left -10, the line is drawn at x 2.
     */
    public final void drawBorder(Canvas canvas) {
        if (selectedSticker != null) return;
        if (drawMode == 2) {
            if (frameController.isVisible()) {
                RectF bounds = frameController.fetchGroupedPairs();
                if (bounds == null) {
                    return;
                }
                borderPaint2.setColor(borderColor);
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
                // The delete icon goes near the frame's top-left corner, clamped to 0, with its
                // centre one icon size in from each edge.
                if (!hideControls && !transparentBackground && backgroundDeleteEnable) {
                    float applyX = (int) bounds.left;
                    float applyY = (int) bounds.top;
                    applyX = applyX < 0 ? 0 : applyX;
                    applyY = applyY < 0 ? 0 : applyY;
                    applyTransform(deleteIcon2, applyX + deleteIcon2.getWidth(), applyY + deleteIcon2.getHeight(), 0.f);
                    deleteIcon2.drawIcon(canvas, fillPaint);
                }
            }
        }
    }

    /**
     * While the item in clearCleanTime is selected, only its frame is drawn; otherwise all layers
     * are drawn first.
     */
    public final void drawStickers(Canvas canvas) {
        if (selectedSticker != clearCleanTime)
            drawAll(canvas);

        drawSticker(canvas, selectedSticker);
    }

    /**
     * For a 1080x1920 view, (400, 900) is in the top-left quarter and (600, 900) is not.
     */
    public final void checkTopLeft(float x, float y) {
        flipped = x < (getWidth() / 2.0) && y < (getHeight() / 2.0);
    }

    /**
     * Resets the sticker's matrix to a uniform scale placed at the display rect's left edge,
     * keeping its vertical offset.
     */
    public void centerSticker(WatermarkLayer sticker) {
        RectF center = getDisplayRect();
        float x = getMatrixValue(sticker.getMatrix(), Matrix.MSCALE_X);
        float y = getMatrixValue(sticker.getMatrix(), Matrix.MTRANS_Y);
        sticker.getMatrix().setTranslate(center.left, y);
        sticker.getMatrix().postScale(x, x, center.left, y);
    }

    /**
     * Offsets use the view size minus the sticker's unscaled size and are added to the current
     * matrix. For a 1000x800 view, a 200x100 sticker and alignment 2|4, the free space is 800 by
     * 700 and the shift is (200, 175); alignment 0 or 1 centres it at (400, 350).
     */
    public void alignSticker(@NonNull WatermarkLayer object, int alignment) {
        float screenWidth = getWidth();
        float screenHeight = getHeight();
        float stickerWidth = screenWidth - object.getWidth();
        float stickerHeight = screenHeight - object.getHeight();
        // Bits 0x2 / 0x10 pick the upper / lower quarter, 0x4 / 0x8 the left / right quarter; otherwise centred.
        float yOffset = (alignment & 2) > 0 ? stickerHeight / 4f : (alignment & 0x10) > 0 ? stickerHeight * .75f : stickerHeight / 2f;
        float xOffset = (alignment & 4) > 0 ? stickerWidth / 4f : (alignment & 8) > 0 ? stickerWidth * .75f : stickerWidth / 2f;
        object.getMatrix().postTranslate(xOffset, yOffset);
    }


    /**
     * Only locks. An unlocked top layer becomes locked and true is returned; an already locked or
     * absent top layer returns false.
     */
    public boolean toggleLock() {
        if (topSticker != null) {
            if (!topSticker.locked) {
                topSticker.setLocked(true);
                topSticker.getMinSize();
                invalidate();
                return true;
            }
        }

        return false;
    }

    /**
     * Scales the sticker to the display width and rests it on the display bottom. With a display
     * rect at (0, 200) sized 1080x1440 and a 540x100 sticker, the scale is 2, the top-left goes to
     * (0, 200) and is then moved down 1440 - 200 = 1240, so the bottom edge meets 1640.
     */
    public void fitToWidth(WatermarkLayer sticker) {
        RectF imageRect = getDisplayRect();
        sticker.getMatrix().reset();
        float imageWidth = imageRect.width();
        float imageHeight = imageRect.height();
        float stickerHeight = sticker.getHeight();
        float scale = imageWidth / sticker.getWidth();
        sticker.getMatrix().postScale(scale, scale);
        sticker.getMatrix().postTranslate(imageRect.left, imageRect.top);
        sticker.getMatrix().postTranslate(0, imageHeight - stickerHeight * scale);
    }
    public Paint textPaint = new Paint();
    public float angle;

    public StickerGestureHelper stickerHelper;

    public final Matrix drawMatrix = new Matrix();
    public final float[] mappedPoints = new float[8];
    public final float[] pointBuffer;

    public BrushPath currentPaintWay;
    public float itemScale;

    /**
     * right holds the screen width rather than the view width. The magnifier sizes come from dp
     * values and dimension resources.
     */
    public final void initDimens() {
        StickerView stickerView = this;
        right = getResources().getDisplayMetrics().widthPixels;
        borderWidth = ScreenUtils.dp(stickerView.getContext(), 2.0f);
        activePointerId = ScreenUtils.dp(stickerView.getContext(), 20.0f);
        handleSize2 = ScreenUtils.dp(stickerView.getContext(), 20.0f);
        borderWidth2 = stickerView.getResources().getDimension(R.dimen.cb);
        clipHeight = stickerView.getResources().getDimension(R.dimen.c9);
        matrix2.setScale(2.0f, 2.0f);

        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setColor(-1);
        }
    }


    @NonNull
    @Override
    public Function2 setLayerListener(@Nullable Layer actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    /**
     * Degrees of the direction from (x2, y2) to (x1, y1), from -180 to 180 with y pointing down:
     * (10, 0) from the origin gives 0 and (0, 10) gives 90.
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
     * Steps selectedId back while it is 0 or more, so it can reach -1. Only the index changes, and
     * the view is redrawn.
     */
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
     * Both axes are checked separately against touchSlop, inclusive, so the test covers a square
     * around the point rather than a circle.
     */
    public final boolean isNear(PointF start, PointF end) {

        return Math.abs(start.x - end.x) <= touchSlop && Math.abs(end.y - start.y) <= touchSlop;
    }


    public Function2 setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    /**
     * Scales the layer about (px, py) and applies the same scale to the background mask's toaster
     * or to a MenuActionListener's attached item, so they stay aligned.
     */
    public void scaleSticker(WatermarkLayer sticker, float sx, float sy, float px, float py) {
        sticker.getMatrix().postScale(sx, sy, px, py);

        if (sticker == backgroundLayerMask) {
            backgroundLayerMask.getToaster().getMatrix().postScale(sx, sy, px, py);
        }

        if (sticker instanceof MenuActionListener) {

            MediaItem2 sticker2 = ((MenuActionListener) sticker).getListItem();

            if (sticker2 != null) sticker2.getMatrix().postScale(sx, sy, px, py);
        }
    }

    /**
     * Layer content comes first, then the selection frame, the frame border, the handles and the
     * magnifier, so controls are painted over every layer.
     */
    public final void drawContent(Canvas canvas) {

        drawAll(canvas);
        drawSticker(canvas, selectedSticker);

        drawBorder(canvas);
        drawHandles(canvas);

        drawGraffiti(canvas);
    }


    /**
     * Commits pendingChange, removing entries after selectedId first, so the redo history is
     * dropped. With 5 entries and selectedId 2, entries 4 and 3 go, the new state lands at index 3
     * and selectedId becomes 3. In every case the scroll and scale bookkeeping and graffitiMode
     * are cleared, which hides the magnifier and the dot.
     */
    public final void finishGesture() {
        if (pendingChange != null) {
            // drop the redo entries past the current position before recording the new state
            int s = selectedList.size() - 1;
            if (selectedId < s) {
                for (int i = s; i > selectedId; i--) {
                    selectedList.remove(i);
                }
            }
            selectedList.add(pendingChange);
            selectedId++;
            pendingChange = null;
            if (actionListener != null) {
                actionListener.refresh();
            }
        }
        downX2 = 0;
        currentScale = 0;
        graffitiMode = 0;
    }


    /**
     * Selecting the background mask drops it and clears the selection. A MediaItem2 is attached to
     * the sticker whose id equals its sticker id, and that sticker is selected; the loop does not
     * stop, so the last match is used. An id of 0, or a match that is not a MenuActionListener,
     * attaches nothing.
     */
    public void onStickerSelected(WatermarkLayer sticker) {
        if (sticker == backgroundLayerMask) {
            backgroundLayerMask = null;
            selectedSticker = null;
            setSelectMode(0);
            invalidate();
        }
        if (sticker instanceof MediaItem2) {

            int id = sticker.getStickerId();

            WatermarkLayer selected = null;

            if (id != 0) {
                for (WatermarkLayer stickerA : stickers) {
                    if (stickerA.getId() == id) {
                        selected = stickerA;
                    }
                }
            }
            if (selected instanceof MenuActionListener) {
                ((MenuActionListener) selected).setListItem((MediaItem2) sticker);
                selectedSticker = selected;
                setSelectMode(1);
                invalidate();
            }
        }
    }

    /**
     * Clears the drawing history and returns to brush mode. penSize is BannerAd.pageIndex times 50
     * divided by 100 in integer maths, plus BannerAd.description, so a pageIndex of 41 contributes
     * 20.
     */
    public void reset2() {
        penSize = 50 * BannerAd.pageIndex / 100 + BannerAd.description;
        penType = 1;
        dragOffset = 0;
        selectedList.clear();
        pendingChange = null;
        selectedId = -1;
        graffitiMode = 0;
    }

    /**
     * Keeps the scale and vertical offset and moves the sticker so its scaled right edge meets the
     * display rect's right: display right 1080, width 200 and scale 1.5 give x 780.
     */
    public void alignRight(WatermarkLayer sticker) {
        RectF box = getDisplayRect();
        float scale = getMatrixValue(sticker.getMatrix(), Matrix.MSCALE_X);
        float transY = getMatrixValue(sticker.getMatrix(), Matrix.MTRANS_Y);
        float newTransX = box.right - sticker.getWidth() * scale;
        sticker.getMatrix().setTranslate(newTransX, transY);
        sticker.getMatrix().postScale(scale, scale, newTransX, transY);
    }

    /**
     * editRendererBean wins over the background element's renderer. With neither, the filter is
     * removed and full alpha restored.
     */
    public final void updateColorFilter() {

        ColorAdjustment rendererBean = editRendererBean != null ?
                editRendererBean : backgroundElement.editRendererBean;

        if (rendererBean == null) {
            setColorFilter(null);
            setImageAlpha(255);
            return;
        }
        colorFilter = ColorFilterFactory.create(rendererBean);
        setColorFilter(colorFilter);
    }

    /**
     * Writes the point into the shared pointBuffer before the sticker's contains test; a null
     * sticker gives false.
     */
    public boolean isPointInSticker(@NonNull WatermarkLayer sticker, float x, float y) {
        float[] point = pointBuffer;
        point[0] = x;
        point[1] = y;
        return sticker != null && sticker.contains(point);
    }

    public final float getSelectedRotation() {
        if (selectedSticker == null) return 0f;
        return selectedSticker.getRotation(drawMatrix);
    }

    /**
     * A position outside 0..size inserts at the front, so -1 puts the sticker at the bottom of the
     * paint order. Layers whose topSticker() is true are added without becoming selected.
     */
    @NonNull
    @Override
    public Function2 addLayer(@NonNull WatermarkLayer sticker, int position) {
        if (!sticker.topSticker()) {
            selectedSticker = sticker;
        }

        if (position < 0 || position > stickers.size()) {
            stickers.add(0, sticker);
        } else {
            stickers.add(position, sticker);
        }
        setSelectMode(1);
        return this;
    }

    /**
     * Rebuilds clamp shaders from the sticker's bitmap and from its attached item's bitmap (null
     * when that bitmap is null), then tells the listener and redraws. A null sticker does nothing.
     */
    public void refreshSticker(@Nullable WatermarkLayer sticker) {
        if (sticker != null) {
            Bitmap bitmap = sticker.getBitmap();
            if (bitmap != null) {
                sticker.setShader(prepareBitmap(bitmap));
            }
            if (sticker instanceof MenuActionListener) {
                MediaItem2 t = ((MenuActionListener) sticker).getListItem();
                if (t != null) {
                    t.setShader(prepareBitmap(t.getBitmap()));
                }
            }
            if (actionListener != null) actionListener.onStickerChanged(sticker);
            invalidate();
        }
    }
    public Handle itemListener;
    public boolean border;
    public Drawable dismissOnTouch;

    /**
     * Draws the labelled delete button centred on (cX, cY), but only while the frame is within 10
     * degrees of level. cY is raised to at least the button height so the button stays on screen.
     * The drawable spans the label plus 45 on each side: a 60px label at cX 200 gives 125..275,
     * ending 45 above cY.
     */
    public final void drawDeleteButton(Canvas canvas, float cX, float cY, float rotation) {
        if (rotation > 10 || rotation < -10) {
            return;
        }
        float buttonSize = dismissOnTouch.getIntrinsicHeight();

        if (cY < buttonSize)
            cY = buttonSize;

        float getWidth = textPaint.measureText(label) / 2;
        float distancefromrect = 45;

        dismissOnTouch.setBounds((int) (cX - getWidth - (distancefromrect)),
                (int) (cY - distancefromrect - buttonSize),
                (int) (getWidth + cX + (distancefromrect)),
                (int) (cY - distancefromrect));

        dismissOnTouch.draw(canvas);


        textPaint.setTextAlign(Paint.Align.CENTER);
        // The baseline is the button's centre line plus half the text size, less 3, which puts the
        // text about midway up the button.
        float textStartPosY = cY - distancefromrect - buttonSize / 2 + textPaint.getTextSize() / 2 - 3;
        canvas.drawText(label, cX, textStartPosY, textPaint);
    }


    // Snaps the selected sticker's bounds to the display rect edges it is close to.
    // Edge modes: 4 left, 5 top, 6 right, 7 bottom, 8 left-top, 9 left-bottom, 10 right-top, 11 right-bottom.
    public final boolean handleEdgeDrag(MotionEvent event) {
        // A missing display rect counts as handled, so handleDrag stops there.
        RectF visibleRect = getDisplayRect();
        if (visibleRect == null) {
            return true;
        }
        // The sticker's bounds under the working drawMatrix are written to contentRect and
        // compared edge by edge with the display rect.
        selectedSticker.mapRect(drawMatrix, contentRect);

        float dif_x_left = visibleRect.left - contentRect.left;
        boolean isLeft_Left = Math.abs(dif_x_left) <= touchSlop;

        float dif_x_right = visibleRect.right - contentRect.right;
        boolean isRight_Right = Math.abs(dif_x_right) <= touchSlop;

        float dif_y_top = visibleRect.top - contentRect.top;
        boolean isTop_Top = Math.abs(dif_y_top) <= touchSlop;

        float dif_y_bottom = visibleRect.bottom - contentRect.bottom;
        boolean isBottom_Bottom = Math.abs(dif_y_bottom) <= touchSlop;

        // Corners are checked before single edges, so a sticker near two edges snaps both ways.
        // The translation moves the edge exactly onto the display edge. On the first frame of a
        // new snap mode the down point and savedMatrix are re-based, so the next move continues
        // from the snapped position.
        if (isLeft_Left && isBottom_Bottom) {
            cropState.startX = visibleRect.left;
            cropState.endY = visibleRect.bottom;

            drawMatrix.postTranslate(dif_x_left, dif_y_bottom);

            if (cropState.lineMode != 9) {
                cropState.lineMode = 9;
                downX = event.getX();
                downY = event.getY();
                savedMatrix.set(drawMatrix);
            }
        } else if (isLeft_Left && isTop_Top) {
            cropState.startX = visibleRect.left;
            cropState.startY = visibleRect.top;
            drawMatrix.postTranslate(dif_x_left, dif_y_top
            );

            if (cropState.lineMode != 8) {
                cropState.lineMode = 8;
                downX = event.getX();
                downY = event.getY();
                savedMatrix.set(drawMatrix);
            }
        } else if (isTop_Top && isRight_Right) {
            cropState.startY = visibleRect.top;
            cropState.endX = visibleRect.right;

            drawMatrix.postTranslate(dif_x_right,dif_y_top
            );

            if (cropState.lineMode != 10) {
                cropState.lineMode = 10;
                downX = event.getX();
                downY = event.getY();
                savedMatrix.set(drawMatrix);
            }
        } else if (isBottom_Bottom && isRight_Right) {
            cropState.endX = visibleRect.right;
            cropState.endY = visibleRect.bottom;

            drawMatrix.postTranslate(dif_x_right, dif_y_bottom);

            if (cropState.lineMode != 11) {
                cropState.lineMode = 11;
                downX = event.getX();
                downY = event.getY();
                savedMatrix.set(drawMatrix);
            }
        } else if (isLeft_Left) {
            cropState.startX = visibleRect.left;
            drawMatrix.postTranslate((dif_x_left), 0
            );

            if (cropState.lineMode != 4) {
                cropState.lineMode = 4;
                downX = event.getX();
                downY = event.getY();
                savedMatrix.set(drawMatrix);
            }
        } else if (isRight_Right) {
            drawMatrix.postTranslate(dif_x_right,0);
            cropState.endX = visibleRect.right;

            if (cropState.lineMode != 6) {
                cropState.lineMode = 6;
                downX = event.getX();
                downY = event.getY();
                savedMatrix.set(drawMatrix);
            }
        } else if (isTop_Top) {
            drawMatrix.postTranslate(0,dif_y_top);
            cropState.startY = visibleRect.top;

            if (cropState.lineMode != 5) {

                cropState.lineMode = 5;
                downX = event.getX();
                downY = event.getY();
                savedMatrix.set(drawMatrix);
            }
        } else if (isBottom_Bottom) {
            drawMatrix.postTranslate(0, dif_y_bottom);
            cropState.endY = visibleRect.bottom;

            if (cropState.lineMode != 7) {

                cropState.lineMode = 7;
                downX = event.getX();
                downY = event.getY();
                savedMatrix.set(drawMatrix);
            }
        }

        // True when any edge is within touchSlop.
        if (isLeft_Left || isTop_Top || isRight_Right ||isBottom_Bottom) {
            return true;
        }
        return false;
    }

    /** Ends a touch: reports a double tap or a click on the selected sticker. */
    public void onTouchUp(@NonNull MotionEvent event) {
        // Example with doubleClickTimeout 300: a tap inside the sticker released 200ms after the
        // previous up reports a double tap. A tap held under a second stays in state 4 and gets no
        // onLayerTap; one held over a second is set back to 1 and reported.
        long now = SystemClock.uptimeMillis();
        if (touchState == 1 &&
                (Math.abs(event.getX() - downX) < touchSlop) &&
                (Math.abs(event.getY() - downY) < touchSlop)
        ) {
            WatermarkLayer sticker = selectedSticker;
            if (sticker != null) {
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
            actionListener.onLayerTap(selectedSticker);
        }

        touchState = 0;

        // update state
        lastDownTime = now;
    }


    public void refreshLayout() {
        requestLayout();
    }


    /**
     * Stores the current bitmap in the cache under a newly generated key.
     */
    public void updateThumbnail() {
        if (currentBitmap != null) {
            backgroundElement.thumbnailKey = String.valueOf(BitmapTransitionView.filterListener());
            app.ImageLoader.ImageLoader.BaseAction.BaseCallback.
                    put(backgroundElement.thumbnailKey, currentBitmap);
        }
    }

    /**
     * For a MediaItem2: the background mask is dropped and the selection cleared in mode 2. Any
     * other item is detached from the sticker whose id equals its target id, and that sticker
     * becomes selected; true is returned on an id match even when that sticker cannot take the
     * item. Other layers are removed from stickers, and the selection is cleared when it was that
     * layer.
     */
    public boolean toggleItem(@Nullable WatermarkLayer item) {
        if (item instanceof MediaItem2) {
            MediaItem2 sticker1;
            sticker1 =  (MediaItem2) item;

            if ((WatermarkLayer) backgroundLayerMask == item) {
                backgroundLayerMask = null;
                selectedSticker = null;
                setSelectMode(2);
                invalidate();
                return true;
            }

            // find the sticker the text sticker belongs to
            int count = sticker1.getTargetId();

            for (WatermarkLayer it : stickers) {
                if (it.getId() == count) {
                    if (it instanceof MenuActionListener) {
                        ((MenuActionListener) it).setListItem(null);
                        selectedSticker = it;
                        invalidate();
                    }
                    return true;
                }
            }
            return false;
        }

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


    /**
     * Empties both histories and the pending change, then calls toggle(false) on a selected
     * MenuActionListener.
     */
    @Override
    public void clearSelection() {
        history.clear();
        selectedList.clear();
        pendingChange = null;
        WatermarkLayer sticker = selectedSticker;
        if (sticker != null
                && sticker instanceof MenuActionListener) {
            boolean ok = ((MenuActionListener) sticker).toggle(false);
        }
    }
    public float pressedPY;
    public BannerAd refreshListener;
    public Paint handler;
    public Handle touchedHandle;
    public float pressedPX;
    public float effectScale;
    public boolean showBorder;
    public int pointerId;
    public Handle pendingButton;
    public LinkedList<Continuation> shareList = new LinkedList<>();
    public boolean touchEnable = true;
    public final Matrix stickerMatrix = new Matrix();
    public final Matrix centerAndFitSticker = new Matrix();
    public float pinchScaleStart;
    public float pressedPhase;
    public WatermarkLayer currentSticker;
    public boolean enabled;
    public List<BannerAd> changeList;
    public int currentPosition;
    public List<BannerAd> lastImageState;
    public float distance;

    /**
     * Does nothing until setStickerEnabled(true). With a transparent background and a bitmap,
     * tiles fill the canvas clipped by the image translation on each side. The tile count rounds
     * up, so a 1080px canvas with 100px tiles uses (100 + 1079) / 100 = 11 columns.
     */
    public final void drawTiledBackground(Canvas canvas) {

        if (!enabled) {
            return;
        }
        if (transparentBackground && backgroundBitmap != null) {
            getImageMatrix().getValues(matrixBuffer);
            int left = (int) matrixBuffer[Matrix.MTRANS_X];
            int top = (int) matrixBuffer[Matrix.MTRANS_Y];
            int canvasWidth = canvas.getWidth();
            int canvasHeight = canvas.getHeight();
            int width = (backgroundBitmap.getWidth() + canvasWidth - 1) / backgroundBitmap.getWidth();
            int height = (backgroundBitmap.getHeight() + canvasHeight - 1) / backgroundBitmap.getHeight();
            canvas.save();
            canvas.clipRect(left, top, canvasWidth - left, canvasHeight - top);
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    canvas.drawBitmap(backgroundBitmap, i * backgroundBitmap.getWidth(), j * backgroundBitmap.getHeight(), null);
                }
            }
            canvas.restore();

        } else {
            // Otherwise the tiles are clipped to the frame controller's rect, and a default
            // pattern drawable is loaded once into backgroundBitmap when none is set.
            RectF clipBounds = frameController.getRect();
            // Without a rect from frameController, no background is drawn.
            if (clipBounds == null) {
                return;
            }
            if (backgroundBitmap == null) {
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

    /**
     * Builds the snap targets for dragging currentSticker: the background mask when it is not the
     * dragged layer, then, for each other sticker, its attached item followed by the sticker
     * itself. Stickers are skipped by id, so one sharing the dragged sticker's id is also left
     * out.
     */
    public final void buildShareList() {
        if (currentSticker == null) {
            return;
        }
        shareList.clear();
        if (backgroundLayerMask != null && currentSticker != backgroundLayerMask) {
            Continuation continuation = new Continuation();
            continuation.setSticker(backgroundLayerMask);
            shareList.add(continuation);
        }
        for (int i = 0; i < stickers.size(); i++) {
            WatermarkLayer sticker = stickers.get(i);
            if (sticker.getId() == currentSticker.getId()) {
                continue;
            }
            if (sticker instanceof MenuActionListener && ((MenuActionListener) sticker).getListItem() != null) {
                Continuation continuation = new Continuation();
                continuation.setSticker(((MenuActionListener) sticker).getListItem());
                shareList.add(continuation);
            }
            Continuation continuation = new Continuation();
            continuation.setSticker(sticker);
            shareList.add(continuation);
        }
    }

    /**
     * Copies changeList entries 0..currentPosition into lastImageState and hands them, with
     * refreshListener, to a current sticker that is a MenuActionListener. A currentPosition of -1
     * gives an empty list.
     */
    public final void updateHistory() {
        lastImageState.clear();
        for (int i = 0; i <= currentPosition; i++) {
            lastImageState.add(changeList.get(i));
        }
        if (currentSticker != null && currentSticker instanceof MenuActionListener) {
            ((MenuActionListener) currentSticker).setAds(lastImageState, refreshListener);
        }
    }


    /**
     * With a remembered background sticker, that sticker is selected. Otherwise the first type-3
     * effects sticker becomes both backgroundSticker and currentSticker, which can be null.
     */
    public void selectCurrentSticker() {
        if (backgroundSticker != null) {
            selectSticker(backgroundSticker);
        } else {
            currentSticker = backgroundSticker = getCurrentEffectsSticker();
            invalidate();
        }
    }

    /**
     * True while currentPosition is before the last entry of changeList.
     */
    public boolean canRedo() {
        return currentPosition < changeList.size() - 1;
    }


    /**
     * Only dimensions count: a same-size bitmap with new pixels is not reported, while a 100x100
     * to 100x120 swap or any null is.
     */
    public final boolean isBitmapChanged(Bitmap old, Bitmap bitmap) {
        if (old == null || bitmap == null) {
            return true;
        }
        return !(old.getWidth() == bitmap.getWidth()
                && old.getHeight() == bitmap.getHeight());
    }

    public boolean isLocked() {
        return locked;
    }


    /**
     * With a transparent background, the selection mode drops to 0 and the event is not consumed;
     * otherwise the DrawHelper handles it.
     */
    public boolean handleEvent(MotionEvent motionEvent) {
        if (transparentBackground) {
            setSelectMode(0);
            return false;
        }
        return frameController.onTouch(motionEvent);
    }

    /**
     * Keeps the scale and x offset and moves the sticker's top to the display rect's top.
     */
    public void alignToTop(WatermarkLayer sticker) {
        RectF imageRect = getDisplayRect();
        float scale = getMatrixValue(sticker.getMatrix(), Matrix.MSCALE_X);
        float translateX = getMatrixValue(sticker.getMatrix(), Matrix.MTRANS_X);
        sticker.getMatrix().setTranslate(translateX, imageRect.top);
        sticker.getMatrix().postScale(scale, scale, translateX, imageRect.top);
    }

    /**
     * Clears the selection and removes the first sticker whose type is 3; the break stops the
     * index loop once the list has shifted.
     */
    public void adEnabled() {
        selectSticker(null);
        for (int i = 0; i < stickers.size(); i++) {
            WatermarkLayer sticker = stickers.get(i);
            if (sticker.type == 3) {
                stickers.remove(sticker);
                break;
            }
        }
        invalidate();
    }


    /**
     * The DrawHelper is created before the scale type is replayed, since setScaleType would
     * otherwise park it again. GestureDetector takes gestureListener as it is at this point, so
     * the constructor must assign the listener first. handler is the red fill paint that the guide
     * lines use.
     */
    public final void initView() {
        bitmapLoader = frameController = new DrawHelper(this);
        super.setScaleType(ScaleType.MATRIX);
        if (pendingScaleType != null) {
            setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        handler = new Paint();
        handler.setAntiAlias(true);
        handler.setColor(Color.RED);
        handler.setStyle(Paint.Style.FILL);
        handler.setStrokeWidth(this.getResources().getDimensionPixelOffset(R.dimen.bl));
        cropState = new StickerGestureHelper();
    }

    /**
     * Returns the midpoint of the first two fingers when it lies inside currentSticker, otherwise
     * the sticker's own centre. The midpoint is the shared centerPoint object.
     */
    public final PointF getValidPoint(MotionEvent event) {
        final PointF pointF = midPoint(event);
        if (isPointInSticker(currentSticker, pointF.x, pointF.y)) {
            return pointF;
        } else {
            return currentSticker.getCenter();
        }
    }

    /**
     * Shifts centerAndFitSticker by the distance from the pressed point, then tries snaps in
     * order: the view centre, the display edges when the sticker allows edge dragging, and each
     * item in shareList. The first snap that applies ends the step; with none, the guides are
     * reset.
     */
    public final void handleDrag(MotionEvent event) {
        float dx = event.getX() - pressedPX;
        float dy = event.getY() - pressedPY;
        this.centerAndFitSticker.postTranslate(dx, dy);
        final PointF centerPoint = getCenterPoint();
        boolean inCenter = isTouchInCenter(event, centerPoint.x, centerPoint.y);
        if (inCenter) {
            return;
        }
        boolean shouldReturn = false;

        if (this.currentSticker.isEdgeDragEnabled()) {
            shouldReturn = handleEdgeDrag(event);
        } else {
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
        cropState.refresh();
    }

    /**
     * Full-width line at yPosition, drawn with the red handler paint.
     */
    public final void drawHorizontalLine(Canvas canvas, float yPosition) {
        canvas.drawLine(0, yPosition, getWidth(), yPosition, handler);
    }
    public final List<WatermarkLayer> drawOrder = new ArrayList<>();

    public boolean deleteSelected() {
        // A MediaItem2 stays in stickers and stays selected; it is only locked and reported as
        // removed.
        if (StickerView.this.selectedSticker instanceof MediaItem2) {
            StickerView.this.selectedSticker.setLocked(true);
            if (StickerView.this.actionListener != null) {
                StickerView.this.actionListener.onStickerRemoved(StickerView.this.selectedSticker);
            }
            StickerView.this.invalidate();
            return true;
        }
        // Any other selection goes through removeSticker, which returns false when nothing is
        // selected.
        return removeSticker(StickerView.this.selectedSticker);
    }


    /**
     * Keeps the scale and x offset (slots 0 and 2) and moves the sticker so its scaled bottom
     * meets the display rect's bottom: bottom 1600, height 200 and scale 1.5 give y 1300.
     */
    public void TEMPLATE_KEY(WatermarkLayer sticker) {
        final RectF displayRect = this.getDisplayRect();
        float value = this.getMatrixValue(sticker.getMatrix(), 0);
        final float value2 = this.getMatrixValue(sticker.getMatrix(), 2);
        final float n = displayRect.bottom - value * sticker.getHeight();
        sticker.getMatrix()
               .setTranslate(value2, n);
        sticker.getMatrix()
               .postScale(value, value, value2, n);
    }

    /**
     * Without a top layer, only LayerErrorReporter's reportMissingLayer is called. The top layer
     * is drawn when it is not hidden and the DrawHelper has a non-null label, clipped like the
     * other layers. The selection frame is then drawn again so it sits above the top layer.
     */
    public final void drawHandlingGroup(Canvas canvas) {
        if (topSticker == null) {
            LayerErrorReporter.INSTANCE.reportMissingLayer();
        } else {
            boolean hidden;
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
                StickerView.this.drawSticker(canvas, StickerView.this.selectedSticker);
            }
        }
    }

    public void refresh() {
        StickerView.this.postInvalidate();
    }

    /**
     * Only the selected sticker is recycled; the others are dropped from the list as they are.
     */
    @Override
    public void clearAll() {
        StickerView.this.stickers.clear();
        if (StickerView.this.selectedSticker != null) {
            StickerView.this.selectedSticker.recycle();
            StickerView.this.selectedSticker = null;
        }
        this.setSelectMode(0);
        this.postInvalidate();
    }

    /**
     * Delegates to addSticker(sticker, b) and returns this view for chaining.
     */
    @NonNull
    public Function2 ctaText(@NonNull final WatermarkLayer sticker, final boolean b) {
        addSticker(sticker, b);
        return this;
    }

    /**
     * Removes the layer, tells the listener, and clears the selection when it was that layer.
     * Returns false when the layer is not in stickers, including null.
     */
    public boolean removeSticker(@Nullable WatermarkLayer sticker) {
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

    /**
     * In touchMode 2 only the group layer from getHandingGroupLayer is drawn. Otherwise the list
     * is first copied into drawOrder, so a change to stickers made while a layer draws does not
     * disturb this pass.
     */
    public void drawAll(Canvas canvas) {
        canvas.save();
        canvas.clipRect(StickerView.this.dirtyRect);
        canvas.clipRect(StickerView.this.clipBounds, Region.Op.INTERSECT);
        if (this.touchMode == 2) {
            WatermarkLayer sticker;
            if ((sticker = this.getHandingGroupLayer()) != null) {
                sticker.draw(canvas, this.touchMode);
            }
        } else {
            StickerView.this.drawOrder.clear();
            StickerView.this.drawOrder.addAll(StickerView.this.stickers);
            // Walks from index 0 to the last index, so the last index is painted last and appears on top.
            for (int n = 0; n < StickerView.this.drawOrder.size(); ++n) {
                final WatermarkLayer sticker2;
                if ((sticker2 = StickerView.this.drawOrder.get(n)) != null) {
                    sticker2.draw(canvas, this.touchMode);
                }
            }
        }
        canvas.restore();
    }

    /**
     * placeSticker reads the view and clip sizes, which are 0 before layout, so before the first
     * layout the placement is posted to run afterwards.
     */
    public Function2 filterAndPost(@NonNull final WatermarkLayer sticker, final int n, final float n2) {
        if (ViewCompat.isLaidOut(this)) {
            this.placeSticker(sticker, n, n2);
        } else {
            this.post(() -> StickerView.this.placeSticker(sticker, n, n2));
        }
        return this;
    }

    public void refreshSelected() {
        StickerView.this.updateSelection(StickerView.this.selectedSticker);
    }

    /**
     * Returns the angle in degrees of the line between the first two fingers (through
     * angleBetween), or 0 with fewer than two. handleTouch and onTouchMove use it as the pinch
     * angle.
     */
    public float getPinchDistance(@Nullable final MotionEvent motionEvent) {
        if (motionEvent != null && motionEvent.getPointerCount() >= 2) {
            return this.angleBetween(motionEvent.getX(0), motionEvent.getY(0), motionEvent.getX(1), motionEvent.getY(1));
        }
        return 0.0f;
    }

    public void placeSticker(@NonNull final WatermarkLayer sticker, final int n, final float n2) {
        boolean b;
        // Flag 32 chooses a random size and slot; without it the other bits go to alignSticker.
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
                // Target size is a low fraction of the long side plus a random share of the range
                // up to the high fraction. Portrait with height 1000, bounceY 0.2, bounceX 0.4 and
                // a random 50 gives 200 + 1000 x 0.2 x 50 / 100 = 300. A 600x300 sticker then
                // scales by min(0.5, 1) = 0.5.
                final float n11 = n4 + n7 * (n8 - n9) * nextInt / 100.0f;
                final float min = Math.min(n11 / sticker.getWidth(), n11 / sticker.getHeight());
                sticker.getMatrix()
                       .postScale(min, min, 0.0f, 0.0f);
                // The random value modulo 3 picks a slot that puts the sticker's centre at one
                // third, one half or two thirds of the clip width.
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
                // The scaled sticker's bottom rests on the clip rect's bottom.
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
            // Fits the sticker inside a square whose side comes from one dimension resource for
            // stickerType 1 and another otherwise: for a side of 300 and a 600x200 sticker the
            // factors are 0.5 and 1.5, so 0.5 is used. A non-zero n2 replaces the fitted scale.
            final float min3 = n13 > min2 ? min2 : n13;
            final float n14;
            if (n2 == 0.0f) {
                n14 = min3;
            } else {
                n14 = n2;
            }
            sticker.getMatrix()
                   .postScale(n14, n14, this.getWidth() / 2, this.getHeight() / 2);
        }
        // Background layers are placed without taking the selection, but the mode still becomes 1.
        if (!sticker.isBackground()) {
            StickerView.this.selectedSticker = sticker;
        }
        this.setSelectMode(1);
        // a sticker of type 3 replaces the previous one; other stickers go right behind it
        int n17;
        int n16;
        int i;
        WatermarkLayer entitySticker;
        // With stickers [A, B(type 3), C], a new type-3 D gives [A, D, C] and a plain D gives [A,
        // B, D, C]. With no type-3 layer, D goes to index 0, the bottom of the paint order.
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
    public void setBackgroundMedia(final float n, final MediaListener textItem) {
        this.bitmapLoader.setTouchInfo(n, textItem);
    }

    /**
     * Creates the top layer on the first call; later calls unlock it and swap its bitmap. A
     * config, when given, is applied through setActiveHandle and a refresh. stickerType becomes 4
     * when activated and 5 otherwise. The layer is selected only when b is true, but the mode
     * becomes 1 either way.
     */
    @Override
    @NonNull
    public StringDecoder applyFilter(final Bitmap bitmap, final boolean activated, final boolean b, final ItemConfig layerConfig, final boolean b2) {
        if (StickerView.this.topSticker == null) {
            StickerView.this.topSticker = new StringDecoder(new BitmapHelper(), bitmap);
        } else {
            StickerView.this.topSticker.setLocked(false);
            StickerView.this.topSticker.setBitmap(bitmap);
        }
        if (layerConfig != null) {
            StickerView.this.topSticker.setActiveHandle(layerConfig, b2);
            StickerView.this.topSticker.refresh2()
                       .refresh(layerConfig);
        }
        StickerView.this.topSticker.stickerType = (activated ? 4 : 5);
        if (b) {
            StickerView.this.selectedSticker = StickerView.this.topSticker;
        }
        this.setSelectMode(1);
        this.invalidate();
        return StickerView.this.topSticker;
    }

    /**
     * Insets are applied from each side, with one extra pixel on the left and right: width 1080
     * and insets 0 give left 1 and right 1079. dirtyRect is reset to the full view.
     */
    @Override
    public void setCropRect(final int n, final int n2, final int n3, final int n4) {
        this.clipBounds.left = n + 1;
        StickerView.this.clipBounds.top = n2;
        StickerView.this.clipBounds.right = this.getWidth() - n3 - 1;
        StickerView.this.clipBounds.bottom = this.getHeight() - n4;
        StickerView.this.dirtyRect.left = 0;
        StickerView.this.dirtyRect.top = 0;
        StickerView.this.dirtyRect.right = this.getWidth();
        StickerView.this.dirtyRect.bottom = this.getHeight();
    }
    public StickerGestureHelper snapState;
    public float offsetBase;
    public Handle flipHandle;
    public BannerAd pendingState;
    public Handle transformHandle;
    public float referenceHeight;
    public Handle duplicateHandle;
    public Handle confirmHandle;
    public Handle scaleHandle;
    public Layer modeListener;
    public float lastRotation;
    public Layer eventListener;
    public boolean dragging;
    public int touchCount;
    public Handle replaceHandle;
    public Handle deleteHandle;
    public int referenceWidth;
    public float offset;
    public boolean selectionLocked = false;
    public int editState = 0;
    public int selectMode = 0;
    public LinkedList<Continuation> continuations = new LinkedList<>();
    public final List<Handle> activeHandles = new ArrayList<>(4);
    public boolean showDeleteHandle = true;
    public boolean showFlipHandle = true;
    public boolean confirmMode = false;
    public final Matrix downMatrix = new Matrix();
    public Matrix moveMatrix = new Matrix();
    public final float[] srcPoint = new float[2];
    public final float[] dstPoint = new float[2];
    public float startDistance;
    public int historyIndex;
    public int animatedValue;
    public ValueAnimator offsetAnimator;
    public List<BannerAd> savedStates;
    public final int snapThreshold = 10;

    /**
     * Returns the first sticker whose CurlParams type is 1. getCacheDir is dereferenced for every
     * sticker checked, so none of them may return null.
     */
    public WatermarkLayer findSpecialSticker() {
        for (WatermarkLayer sticker : stickers) {
            if (sticker.getCacheDir().type == 1) {
                return sticker;
            }
        }
        return null;
    }

    /**
     * Rotation of currentSticker under moveMatrix, or 0 with no current sticker.
     */
    public final float getBaseRotation() {
        return currentSticker == null ? 0 : currentSticker.getRotation(moveMatrix);
    }

    public void refreshBackground() {
        refreshState();
        invalidate();
    }

    /**
     * Rebuilds activeHandles, which drawHandles paints, from currentSticker's stickerType and
     * type, the CurlParams category and the show and confirm flags; confirmHandle takes the flip
     * slot when confirmMode is on. stickerType 4 gets delete and duplicate only in editState 2.
     * stickerType 6 gets the transform handle unless its type is 4, and duplicate unless it is a
     * top sticker. Type 3 under stickerType 0 gets none.
     */
    public final void updateHandles() {
        activeHandles.clear();
        if (currentSticker == null) return;
        int stickerType = currentSticker.stickerType;
        if (stickerType == 0) {
            int type = currentSticker.type;
            if (type == 2) {
                activeHandles.add(deleteHandle);
                activeHandles.add(duplicateHandle);
                transformHandle.setMode(2);
                activeHandles.add(transformHandle);
                if (confirmMode) {
                    activeHandles.add(confirmHandle);
                } else if (showFlipHandle) {
                    activeHandles.add(flipHandle);
                }
            } else if (type != 3) {
                if (currentSticker.getCacheDir().category != 1) {
                    if (showDeleteHandle) activeHandles.add(deleteHandle);
                    activeHandles.add(duplicateHandle);
                    activeHandles.add(scaleHandle);
                    if (confirmMode) {
                        activeHandles.add(confirmHandle);
                    } else if (showFlipHandle) {
                        activeHandles.add(flipHandle);
                    }
                } else if (currentSticker.getCacheDir().type == 1 && pairedSticker != null && pairedSticker.type == 1) {
                    activeHandles.add(replaceHandle);
                } else {
                    if (showDeleteHandle) activeHandles.add(deleteHandle);
                    activeHandles.add(duplicateHandle);
                    activeHandles.add(scaleHandle);
                    activeHandles.add(replaceHandle);
                }
            }
        } else if (stickerType == 4) {
            if (editState == 2) {
                activeHandles.add(deleteHandle);
                activeHandles.add(duplicateHandle);
            }
        } else if (stickerType == 6) {
            if (currentSticker.type != 4) {
                transformHandle.setMode(0);
                activeHandles.add(transformHandle);
            }
            if (!currentSticker.topSticker()) {
                activeHandles.add(duplicateHandle);
            }
        } else {
            if (showDeleteHandle) activeHandles.add(deleteHandle);
            activeHandles.add(duplicateHandle);
            activeHandles.add(transformHandle);
            if (confirmMode) {
                activeHandles.add(confirmHandle);
            } else if (showFlipHandle) {
                activeHandles.add(flipHandle);
            }
        }
    }

    // Snaps the selected sticker onto the item's center, rotation and size when they are close enough.
    public final boolean rotateAndScale(Continuation item) {
        PointF center = item.getCenter();
        PointF myCenter = getCenterPoint();
        // The centre distance is checked per axis against touchSlop, and the turn against 5
        // degrees. The shift and turn stay in moveMatrix even when false is returned because
        // neither width nor height is within snapThreshold. Width is tried first: an item 300 wide
        // and a sticker 295 wide give scale 300/295.
        if (!isNear(center, myCenter)) return false;
        float rot = item.getRotation() - getBaseRotation();
        boolean stickable = Math.abs(rot) <= 5;
        if (!stickable) return false;
        moveMatrix.postTranslate(center.x - myCenter.x, center.y - myCenter.y);
        moveMatrix.postRotate(rot, center.x, center.y);
        float width = item.getWidth(), height = item.getHeight(), stickerHeight = getStickerHeight(), stickerWidth = getStickerWidth();
        boolean snapWidth = Math.abs(width - stickerWidth) <= snapThreshold;
        boolean snapHeight = Math.abs(height - stickerHeight) <= snapThreshold;
        if (snapWidth) {
            float scale = width / stickerWidth;
            moveMatrix.postScale(scale, scale, center.x, center.y);
            return true;
        } else if (snapHeight) {
            float scale = height / stickerHeight;
            moveMatrix.postScale(scale, scale, center.x, center.y);
            return true;
        }
        return false;
    }

    /**
     * True while historyIndex is 0 or more.
     */
    @Override
    public boolean canUndo() {
        return historyIndex >= 0;
    }

    /**
     * Maps the pivot of currentSticker through moveMatrix into the shared centerPoint; the result
     * is (0, 0) when there is no current sticker.
     */
    @NonNull
    public PointF getCenterPoint() {
        if (currentSticker == null) {
            centerPoint.set(0, 0);
            return centerPoint;
        }
        currentSticker.getPivot(centerPoint);
        srcPoint[0] = centerPoint.x;
        srcPoint[1] = centerPoint.y;
        moveMatrix.mapPoints(dstPoint, srcPoint);
        centerPoint.set(dstPoint[0], dstPoint[1]);
        return centerPoint;
    }

    /**
     * Unlike addSticker(sticker), this neither selects nor notifies, and it matches on type rather
     * than stickerType. Without flag the sticker is appended on top.
     */
    @NonNull
    public StickerView addSticker(@NonNull WatermarkLayer sticker, boolean flag) {
        if (flag) {
            // Insert right after the first sticker of type 3, or at the front if there is none.
            int last = -1;
            for (int i = 0; i < stickers.size(); i++) {
                if (stickers.get(i).type == 3) {
                    last = i;
                    break;
                }
            }
            stickers.add(last + 1, sticker);
        } else {
            stickers.add(sticker);
        }
        return this;
    }

    /**
     * Mirrors left to right into a mutable copy: the copy is cleared, then the source is drawn
     * with x mapped to width - x, so on a 100px bitmap column 10 lands at 90.
     */
    public final Bitmap flipBitmap(Bitmap image) {
        Bitmap flipped = image.copy(image.getConfig(), true);
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        matrix.postTranslate(image.getWidth(), 0);
        Canvas canvas = new Canvas(flipped);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(image, matrix, new Paint());
        return flipped;
    }

    /**
     * Swaps currentSticker one step down in paint order. Nothing happens when it is absent or
     * already first.
     */
    public void moveBackward() {
        int id = -1;
        for (int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i) == currentSticker) {
                id = i;
                break;
            }
        }
        if (id <= 0) return;
        Collections.swap(stickers, id, id - 1);
        invalidate();
    }

    /**
     * Animates offset from 0 to offsetBase over 300ms. Old listeners are removed first so repeated
     * presses do not stack updates. The scroll handler draws only once offset has reached
     * offsetBase.
     */
    public final void startOffsetAnimation() {
        offsetAnimator.setDuration(300L);
        offsetAnimator.removeAllUpdateListeners();
        offsetAnimator.addUpdateListener(animation -> {
            int value = animatedValue = (Integer) animation.getAnimatedValue();
            offset = value;
            invalidate();
        });
        offsetAnimator.start();
    }

    // Snap mode: 1 = vertical, 2 = horizontal, 3 = both axes.
    public final boolean onMoveGesture(MotionEvent event, float cx, float cy, float ox, float oy) {
        // With snapThreshold 10, a centre at x 495 and a target at 500 snaps: moveMatrix shifts by
        // 5 and lineMode 2 shows a vertical line at 500. As in handleEdgeDrag, the down point and
        // downMatrix are re-based only when the mode first changes.
        boolean clampX = Math.abs(cx - ox) <= snapThreshold, clampY = Math.abs(cy - oy) <= snapThreshold;
        if (clampX && clampY) {
            snapState.centerY = oy;
            snapState.centerX = ox;
            moveMatrix.postTranslate(ox - cx, oy - cy);
            if (snapState.lineMode != 3) {
                snapState.lineMode = 3;
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(moveMatrix);
            }
            return true;
        } else if (clampY) {
            snapState.centerY = oy;
            moveMatrix.postTranslate(0, oy - cy);
            if (snapState.lineMode != 1) {
                snapState.lineMode = 1;
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(moveMatrix);
            }
            return true;
        } else if (clampX) {
            snapState.centerX = ox;
            moveMatrix.postTranslate(ox - cx, 0);
            if (snapState.lineMode != 2) {
                snapState.lineMode = 2;
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(moveMatrix);
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the cache of a current sticker that is a MenuActionListener, empties both histories
     * and drops pendingState.
     */
    public void resetEditor() {
        if (currentSticker != null && currentSticker instanceof MenuActionListener) {
            ((MenuActionListener) currentSticker).clearCache();
            invalidate();
        }
        history.clear();
        savedStates.clear();
        pendingState = null;
    }

    /**
     * Redo: advances historyIndex and restores that entry. Returns false when already at the last
     * entry.
     */
    public boolean moveNext() {
        if (historyIndex >= history.size() - 1) {
            return false;
        }
        historyIndex++;
        restoreHistory();
        invalidate();
        return true;
    }
    public Drawable deleteIcon;
    public Handle closeAnimator;
    public Handle initialMode;
    public Handle matrix;
    public Handle editType;
    public Handle cancelable;
    public final float[] touchCoords = new float[2];

    /**
     * Position in paint order, or -1 for null or a layer not in the list.
     */
    @Override
    public int getLayerIndex(WatermarkLayer sticker) {
        if (sticker == null) {
            return -1;
        }
        return stickers.indexOf(sticker);
    }

    /**
     * Selects the sticker unless it is a top sticker. It is inserted right above the first
     * stickerType-3 layer, or at the bottom of the paint order when none exists, and the listener
     * is told through pivotPoint.
     */
    @NonNull
    public Function2 addSticker(@NonNull final WatermarkLayer sticker) {
        if (!sticker.topSticker()) {
            selectedSticker = sticker;
        }
        boolean find = false;
        for (int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i).stickerType == 3) {
                stickers.add(i + 1, sticker);
                find = true;
                break;
            }
        }
        if (!find) {
            stickers.add(0, sticker);
        }
        setSelectMode(1);
        if (actionListener != null) {
            actionListener.pivotPoint(sticker);
        }
        invalidate();
        return this;
    }

    /**
     * Tests the handles list from computeHandles against the stored downX and downY, so the down
     * point must be set first; the first handle within range wins. A top-sticker selection gets
     * handles only when it is a StringDecoder.
     */
    @Nullable
    public Handle findHandle() {
        WatermarkLayer sticker = selectedSticker;
        if (sticker == null) {
            return null;
        }
        if (sticker.topSticker()) {
            if (!(selectedSticker instanceof StringDecoder)) {
                return null;
            }
        }
        for (Handle handle : handles) {
            float dx = handle.refreshSelected() - downX;
            float dy = handle.activeHandle() - downY;
            // 触点落在两倍半径的范围内即视为命中
            if (dx * dx + dy * dy <= Math.pow(handle.cacheJsonArray() + handle.cacheJsonArray(), 2.0)) {
                return handle;
            }
        }
        return null;
    }

    /**
     * Gates drawTiledBackground: nothing is tiled until this is set to true.
     */
    public void setStickerEnabled(boolean value) {
        enabled = value;
    }

    /**
     * 绘制带描边的圆点
     */
    public final void drawGraffitiDot(Canvas canvas) {
        if (graffitiMode == 0) {
            return;
        }
        if (guidePaint == null) {
            guidePaint = new Paint();
            guidePaint.setColor(Color.WHITE);
            //设置是否使用抗锯齿功能
            guidePaint.setAntiAlias(true);
            //设置画笔连接处的样式，为圆弧连接
            guidePaint.setStrokeJoin(Paint.Join.ROUND);
            //设置画笔笔刷类型，为圆形样式
            guidePaint.setStrokeCap(Paint.Cap.ROUND);
        }
        guidePaint.setColor(Color.parseColor(app.adapter.list.bind.StringDecoder.decode("")));
        // Both circles are centred at graffitiX and baseScale minus graffitiMode. The outer one
        // has radius penSize/2 + layerId, in the colour parsed from StringDecoder's result, and
        // the white one of radius penSize/2 covers its middle, leaving a ring layerId wide.
        canvas.drawCircle(graffitiX, baseScale - graffitiMode, penSize / 2 + layerId, guidePaint);
        guidePaint.setColor(Color.WHITE);
        canvas.drawCircle(graffitiX, baseScale - graffitiMode, penSize / 2, guidePaint);
    }


    @Override
    public void updateLayer(WatermarkLayer sticker) {
        postInvalidate();
    }

    /**
     * Goes through setFrame, so the DrawHelper updates when the bounds change.
     */
    public boolean applyFrame(int mode, int ratioX, int ratioY, int flags) {
        return setFrame(mode, ratioX, ratioY, flags);
    }

    public final void drawVerticalLine(Canvas canvas, float x) {
        canvas.drawLine(x, 0, x, getHeight(), handler);
    }

    /**
     * Builds the icons and binds each to its operation. The int given to Handle selects which of
     * the four points from getStickerPoints drawSticker places it at, 0 to 3. closeAnimator,
     * matrix, initialMode and itemListener are the ones computeHandles uses, and deleteIcon2 is
     * drawn by drawBorder.
     */
    public void restartLoad() {
        label = getContext().getResources().getString(R.string.rr);
        dismissOnTouch = deleteIcon = ContextCompat.getDrawable(getContext(), R.drawable.aw7);
        deleteIcon2 = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8t), 0);
        deleteIcon2.downX(new app.editor.sticker.layer.view.operation.ActionOperation());
        closeAnimator = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8t), 0);
        closeAnimator.downX(new app.editor.sticker.layer.view.operation.RefreshOperation());
        itemListener = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8y), 3);
        itemListener.downX(new app.editor.sticker.layer.view.operation.MenuOperation());
        initialMode = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8v), 2);
        initialMode.downX(new app.editor.sticker.layer.view.operation.DragOperation());
        flipIcon = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8w), 2);
        flipIcon.downX(new app.editor.sticker.layer.view.operation.RenderOperation());
        matrix = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8u), 1);
        matrix.downX(new app.editor.sticker.layer.view.operation.TapOperation());
        editType = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8z), 1);
        editType.downX(new app.editor.sticker.layer.view.operation.ToastOperation());
        cancelable = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8x), 1);
        cancelable.downX(new app.editor.sticker.layer.view.operation.ClearSelectionOperation());
    }

    public void onCancel() {
        if (actionListener!=null){
            actionListener.onCancel();
        }
    }

    // 按参考线模式绘制水平和竖直参考线
    public final void drawControls(Canvas canvas) {
        if (cropState.lineMode == 0) {
            return;
        }

        canvas.save();

        // Guides are clipped to the crop rect, like the layers.
        canvas.clipRect(dirtyRect);
        canvas.clipRect(clipBounds, Region.Op.INTERSECT);

        if (cropState.lineMode == 1) {
            drawHorizontalLine(canvas, cropState.centerY);
        } else if (cropState.lineMode == 2) {
            drawVerticalLine(canvas, cropState.centerX);
        } else if (cropState.lineMode == 3) {
            drawHorizontalLine(canvas, cropState.centerY);
            drawVerticalLine(canvas, cropState.centerX);
        } else if (cropState.lineMode == 4) {
            drawVerticalLine(canvas, cropState.startX);
        } else if (cropState.lineMode == 6) {
            drawVerticalLine(canvas, cropState.endX);
        } else if (cropState.lineMode == 5) {
            drawHorizontalLine(canvas, cropState.startY);
        } else if (cropState.lineMode == 7) {
            drawHorizontalLine(canvas, cropState.endY);
        } else if (cropState.lineMode == 9) {
            drawHorizontalLine(canvas, cropState.endY);
            drawVerticalLine(canvas, cropState.startX);
        } else if (cropState.lineMode == 8) {
            drawHorizontalLine(canvas, cropState.startY);
            drawVerticalLine(canvas, cropState.startX);
        } else if (cropState.lineMode == 10) {
            drawHorizontalLine(canvas, cropState.startY);
            drawVerticalLine(canvas, cropState.endX);
        } else if (cropState.lineMode == 11) {
            drawHorizontalLine(canvas, cropState.endY);
            drawVerticalLine(canvas, cropState.endX);
        }
        canvas.restore();
    }
    public boolean baseBitmap = true;
    public final Paint adHolder = new Paint();

    // Scale of the selected sticker for the current draw matrix
    public final float getCurrentScale() {
        float scale;
        WatermarkLayer sticker = selectedSticker;
        if (sticker == null) {
            scale = 0f;
        } else {
            scale = sticker.getScaleFactor(drawMatrix);
        }
        return scale;
    }
    public float downDistance;

    /**
     * Nothing is drawn for a null, hidden or locked case. The four points from getStickerPoints
     * are joined 1-2, 1-3, 2-4 and 4-3, so 1-2 and 3-4 are opposite edges. The handle angle is the
     * direction from point 3 to point 4, which is 0 when the sticker is level.
     */
    public void drawSticker(Canvas canvas, WatermarkLayer sticker) {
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
            if (sticker instanceof MediaItem2) {
                MediaItem2 sticker1 = (MediaItem2) sticker;
                // A MediaItem2 gets a callback that redraws the view, and its frame uses
                // activeColor when getDismissOnTouch is non-zero.
                sticker1.setCallback(() -> invalidate());
                if (sticker1.getDismissOnTouch() == 0) {
                    borderPaint2.setColor(borderColor);
                } else {
                    borderPaint2.setColor(activeColor);
                }
            } else {
                borderPaint2.setColor(borderColor);
            }

            canvas.drawLine(x1, y1, x2, y2, borderPaint2);
            canvas.drawLine(x1, y1, x3, y3, borderPaint2);
            canvas.drawLine(x2, y2, x4, y4, borderPaint2);
            canvas.drawLine(x4, y4, x3, y3, borderPaint2);
        }
        // drawBorder here is the boolean from setIcons. Handles are rebuilt for the current
        // selection, and each is moved to its corner and turned to the frame's angle.
        if (drawBorder) {
            float rotation = angleBetween(x4, y4, x3, y3);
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
            // The label button over edge 1-2 is drawn only when the double-click tip is on, the
            // sticker is a MenuActionListener with handles, and its CurlParams type is not 1, 3,
            // 6, 7 or 8.
            if (deleteIconEnable) {
                if (enableDoubleClickTip && sticker instanceof MenuActionListener) {
                    if (handles.size() > 0) {
                        boolean b = sticker.getCacheDir().type != 1;
                        if (b) {
                            switch (sticker.getCacheDir().type) {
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

    public void refresh2() {
        if (topSticker != null) {
            topSticker.onChange();
            invalidate();
        }
    }

    public final boolean isTouchInCenter(MotionEvent event, float x, float y) {
        return isTouchInBounds(event, x, y, getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * One-finger pinch around centerPoint, the pivot stored at the down event: scale is the
     * distance now over downDistance, and the turn is the angle now minus downAngle. minScale =
     * min(1, 1.5 x baseScale2 / shorter bitmap side), so baseScale2 40 and side 400 give 0.15.
     * From a saved scale of 0.2, halving would give 0.1, so scale becomes 0.75 and the result
     * stops at 0.15.
     */
    public void scaleAndRotate(@Nullable WatermarkLayer sticker, @NonNull MotionEvent event) {
        if (sticker == null) {
            return;
        }
        float dist = distance(centerPoint.x, centerPoint.y, event.getX(), event.getY());
        float a = angleBetween(centerPoint.x, centerPoint.y, event.getX(), event.getY());
        minScale = Math.min(1f, baseScale2 * 3f / 2f / Math.min(sticker.getBitmapWidth(), sticker.getBitmapHeight()));
        float v = getMatrixScale(savedMatrix);

        if (dist > downDistance || v > minScale) {
            drawMatrix.set(savedMatrix);
            float scale = dist / downDistance;
            if (v * scale < minScale) {
                scale = minScale / v;
            }
            drawMatrix.postScale(scale, scale, centerPoint.x, centerPoint.y);
            drawMatrix.postRotate(a - downAngle, centerPoint.x, centerPoint.y);
            updateHandles();
            selectedSticker.setMatrix(drawMatrix);
        }
    }

    /**
     * The first call wraps the current base bitmap in a BitmapLayer carrying the background cache
     * key and image matrix, and builds the mask around it; later calls only swap the bitmap and
     * clear editType. Either way the mask is re-centred, fitted into the clip rect as
     * createBackgroundMask does, and selected.
     */
    @Override
    public MediaItem2 createMediaItem(Bitmap bitmap) {
        if (backgroundLayerMask == null) {
            BitmapLayer bitmapSticker = new BitmapLayer(new CurlParams(), currentBitmap);
            bitmapSticker.getCacheDir().cacheKey = getBackgroundBitmapToCacheKey();
            bitmapSticker.setMatrix(getImageMatrix());

            backgroundLayerMask = new MediaItem2(bitmapSticker, new CurlParams(), bitmap);
        } else {
            backgroundLayerMask.setBitmap(bitmap);
            backgroundLayerMask.editType = false;
        }
        backgroundLayerMask.getMatrix().reset();
        alignSticker(backgroundLayerMask, 1);
        Rect stickerClipRect = getStickerClipRect();
        if (stickerClipRect.width() != 0) {
            float h = stickerClipRect.width() * 1f / bitmap.getWidth();
            float w = stickerClipRect.height() * 1f / bitmap.getHeight();
            float min = Math.min(h, w);
            backgroundLayerMask.getMatrix().postScale(min, min, getWidth() / 2, getHeight() / 2);
        }
        selectedSticker = backgroundLayerMask;
        setSelectMode(1);
        invalidate();
        return backgroundLayerMask;
    }

    /**
     * Maps the sticker's corner points and transforms them into dst; a null sticker fills dst with
     * zeros.
     */
    public void getStickerPoints(@Nullable WatermarkLayer sticker, @NonNull float[] dst) {
        if (sticker == null) {
            Arrays.fill(dst, 0f);
            return;
        }
        sticker.mapPoints(mappedPoints);
        sticker.transformPoints(mappedPoints, dst);
    }

    /**
     * The result is the shared centerPoint, so the next call to getCenterPoint, getDefaultPoint or
     * midPoint replaces it. getMidPoint copies the value when it must last.
     */
    @NonNull
    public PointF midPoint(@Nullable MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            centerPoint.set(0f, 0f);
            return centerPoint;
        }
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        centerPoint.set(x, y);
        return centerPoint;
    }

    /**
     * Returns false without claiming the event when controls are hidden and the touched handle is
     * not on a MediaItem2. Otherwise it records the down time, the frame centre and the finger's
     * distance and angle to it, starts a handle drag (state 3) if a handle was hit, and saves the
     * selection's matrix. Apart from that early exit, false comes back only when neither a handle
     * nor a selection exists.
     */
    public boolean onActionDown(@NonNull MotionEvent event) {
        boolean stickerTouched = false;
        downX = event.getX();
        downY = event.getY();
        activeHandle = findHandle();
        if (activeHandle != null) {
            if (hideControls && !isSupportedSticker(activeHandle)) {
                return false;
            }
        }


        touchState = 1;

        clickTime = SystemClock.uptimeMillis();

        centerPoint = getDefaultPoint();
        downDistance = distance(centerPoint.x, centerPoint.y, downX, downY);
        downAngle = angleBetween(centerPoint.x, centerPoint.y, downX, downY);
        if (activeHandle != null) {
            touchState = 3;
            activeHandle.onActionDown(this, event);
        } else if (selectedSticker != null) {
            stickerTouched = true;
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
        if (activeHandle == null && selectedSticker == null) {
            return stickerTouched;
        }
        return true;
    }
    public int layerMode;
    public float offsetX;
    public float offsetY;
    public Handle primaryIcon;
    public BrushPath pendingPath;
    public ItemConfig layerConfig;
    public int brushWidth;
    public float lastScale;
    public float rotation;
    public int canvasWidth;
    public int canvasHeight;
    public ControlButton controlButton;
    public DrawHelper editHelper;
    public ImageView.ScaleType imageScaleType;
    public Bitmap sourceBitmap;
    public Handle secondaryIcon;
    public Bitmap maskBitmap;
    public boolean maskEnabled;
    public Paint dashPaint = new Paint();
    public float oldDistance;
    public float oldRotation;
    public WatermarkLayer touchedSticker;
    public long lastClickTime;
    public long downTime;
    public int minClickDelay;
    public final Rect stickerRect;
    public int selectedIndex;
    public boolean touchEnabled;
    public final int strokePadding;
    public int drawState;
    public List<BrushPath> paths;
    public int pathAlpha;
    public int maxAlpha;
    public ValueAnimator alphaAnimator;
    public List<BrushPath> undonePaths;
    public float upperLimitX;
    public float lowerLimitX;
    public float upperLimitY;
    public float lowerLimitY;
    public boolean drawAllItems;
    public final boolean singleTextColor;

    /**
     * Order matters: fields and the gesture listener are set first, style attributes fill the
     * paints, and then initDimens, initGraffitiView and restartLoad run, because initView reads
     * gestureListener.
     */
    public StickerView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        new PointF();
        pointBuffer = new float[2];
        midPoint = new PointF();
        oldDistance = 0.0F;
        oldRotation = 0.0F;
        touchMode = 0;
        touchedSticker = findStickerAt();
        lastClickTime = 0L;
        downTime = 0L;
        minClickDelay = 300;
        doubleClickTimeout = minClickDelay;
        stickerRect = new Rect();
        selectedIndex = -1;
        matrixValues = new float[9];
        touchEnabled = true;
        layerDrawer = new app.editor.common.view.render.LayerDrawer();
        clipRect = new Rect();
        strokePadding = app.ads.image.common.util.ScreenUtils.dp2px(CameraApp.getGlobalContext(),
                2.0F);
        drawState = 1;
        paths = new ArrayList<>();
        // Replaced with 20dp by initDimens at the end of the constructor.
        activePointerId = -1;
        pathAlpha = 0;
        // Runs from 0 to BrushPath's maximum alpha, which is also kept in maxAlpha; a confirmed
        // tap cancels it.
        alphaAnimator = ValueAnimator.ofInt(0,
                maxAlpha = BrushPath.getMaxAlpha());
        undonePaths = new ArrayList<>();
        // onDown remembers the touch point, onScroll draws brush strokes, onShowPress starts the
        // brush offset animation and shows the magnifier, and onSingleTapConfirmed handles
        // buttons, icons and selection. A layerMode of 0 turns drawing off.
        gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                StickerView.setTouchX(StickerView.this, event.getX());
                StickerView.setTouchY(StickerView.this, event.getY());
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent event, MotionEvent event1, float distanceX, float distanceY) {
                if (StickerView.getEditMode(StickerView.this) == 0) {
                    return false;
                }
                if (StickerView.getPointerCount(StickerView.this) > 1) {
                    return false;
                }
                if (StickerView.getCurrentSticker(StickerView.this) == null) {
                    return false;
                }
                // Both 0 means there is no earlier point, so the stroke starts from the scroll's
                // first event; otherwise the previous point is the last touch position.
                if (StickerView.getLastX(StickerView.this) == 0.0F && StickerView.getLastY(StickerView.this) == 0.0F) {
                    StickerView.setLastX(StickerView.this, event.getX());
                    StickerView.setLastY(StickerView.this, event.getY());
                } else {
                    StickerView self = StickerView.this;
                    StickerView.setLastX(self, StickerView.getTouchX(self));
                    StickerView self2 = StickerView.this;
                    StickerView.setLastY(self2, StickerView.getTouchY(self2));
                }
                StickerView.setTouchX(StickerView.this, event1.getX());
                StickerView.setTouchY(StickerView.this, event1.getY());
                // Strokes are added only once the press animation has brought offset up to
                // offsetBase, so scrolling right after touching does not draw.
                if (StickerView.getBrushOffset(StickerView.this) == StickerView.getActiveOffset(StickerView.this)) {
                    // Start a new stroke at the previous point if none is in progress
                    if (StickerView.getCurrentPath(StickerView.this) == null) {
                        StickerView.setCurrentPath(StickerView.this,
                                new BrushPath(StickerView.getBrushColor(StickerView.this),
                                StickerView.getBrushSize(StickerView.this),
                                StickerView.getCurrentSticker(StickerView.this).getDrawMode()));
                        StickerView.getCurrentPath(StickerView.this).path
                                .moveTo(StickerView.getLastX(StickerView.this),
                                StickerView.getLastY(StickerView.this) - StickerView.getBrushOffset(StickerView.this));
                    }
                    // Smooth the stroke with a quadratic curve through the midpoint
                    StickerView.getCurrentPath(StickerView.this).path
                            .quadTo((StickerView.getTouchX(StickerView.this) + StickerView.getLastX(StickerView.this)) / 2.0F,
                            (StickerView.getTouchY(StickerView.this) - StickerView.getBrushOffset(StickerView.this) * 2 + StickerView.getLastY(StickerView.this))
                            / 2.0F, StickerView.getTouchX(StickerView.this), StickerView.getTouchY(StickerView.this) - StickerView.getBrushOffset(StickerView.this));
                    // The curve just built uses raised points: with offset 40, a previous point
                    // (100, 500) and a new one (120, 520), the control point is (110, 470) and the
                    // end (120, 480). onPathChanged then records the stroke once.
                    StickerView.onPathChanged(StickerView.this);
                    StickerView self = StickerView.this;
                    // lastDrawY and the cursor take the raised point, so the magnifier follows
                    // where the brush draws rather than the finger.
                    StickerView.setLastDrawY(self, StickerView.getTouchY(self) - StickerView.getBrushOffset(StickerView.this));
                    StickerView self2 = StickerView.this;
                    StickerView.updateCursor(self2, StickerView.getTouchX(self2),
                            StickerView.getCursorY(StickerView.this));
                }
                StickerView.this.invalidate();
                return false;
            }

            @Override
            public void onShowPress(MotionEvent event) {
                // A show-press with one finger in a drawing mode resets the offset, animates it up
                // and shows the magnifier.
                if (StickerView.getEditMode(StickerView.this) == 0) {
                    return;
                }
                if (StickerView.getPointerCount(StickerView.this) > 1) {
                    return;
                }
                StickerView.beginPress(StickerView.this);
                StickerView.showPressIndicator(StickerView.this);
            }

            @Override
            @SuppressLint("WrongConstant")
            public boolean onSingleTapConfirmed(MotionEvent event) {
                // Any confirmed tap stops the alpha animation first.
                StickerView.getHideAnimator(StickerView.this).cancel();
                if (!StickerView.isControlHidden(StickerView.this)) {
                    StickerView self = StickerView.this;
                    if (self.isPointInButton(StickerView.getControlButton(self), event.getX(), event.getY())) {
                        if (StickerView.getLayerListener(StickerView.this) != null) {
                            StickerView.getLayerListener(StickerView.this).onButtonClick(StickerView.getControlButton(StickerView.this));
                        }
                        return true;
                    }
                }
                // For a current sticker that is a MediaItem2 or BitmapLayer, a tap on the primary
                // or secondary icon goes to that icon before the selection logic runs.
                if (StickerView.getCurrentSticker(StickerView.this) instanceof MediaItem2
                        || StickerView.getCurrentSticker(StickerView.this) instanceof BitmapLayer) {
                    Handle icon = StickerView.this.findCurrentIcon();
                    if (icon != null && StickerView.getCurrentSticker(StickerView.this) != null) {
                        icon.onTap(StickerView.this, event);
                        return true;
                    }
                }
                if (StickerView.getCurrentMode(StickerView.this) == 2 && !StickerView.isScaling(StickerView.this)
                        && StickerView.isIconEnabled(StickerView.this)) {
                    float dx = StickerView.getRotateIcon(StickerView.this).getCenterX()
                            - StickerView.getDownX(StickerView.this);
                    float dy = StickerView.getRotateIcon(StickerView.this).getCenterY() - StickerView.getDownY(StickerView.this);
                    if (dx * dx + dy * dy <= Math.pow(StickerView.getRotateIcon(StickerView.this).getRadius()
                            + StickerView.getRotateIcon(StickerView.this).getRadius(), 2.0)) {
                        StickerView.getRotateIcon(StickerView.this).onTap(StickerView.this, event);
                        return true;
                    }
                }
                Handle icon = StickerView.this.findCurrentIcon();
                if (icon != null && StickerView.getCurrentSticker(StickerView.this) != null) {
                    icon.onTap(StickerView.this, event);
                    return true;
                }
                // Selection by tap: an empty spot turns mode 2 into 0; otherwise it clears
                // currentSticker and enters mode 2 when the tap hits the frame rect, unless
                // selectionLocked forces 0. Tapping the current sticker deselects it when no
                // handle is active, and tapping another sticker makes it current in mode 1.
                if (!StickerView.isScaling(StickerView.this) && !StickerView.this.isLocked()) {
                    int oldMode = StickerView.getCurrentMode(StickerView.this);
                    WatermarkLayer current = StickerView.getCurrentSticker(StickerView.this);
                    // The listener is told when the mode changes or the current sticker's hashCode
                    // differs. Two stickers with equal hash codes count as the same, and no
                    // sticker counts as 0.
                    int noHash = 0;
                    int oldHash = current != null
                            ? StickerView.getCurrentSticker(StickerView.this).hashCode() : 0;
                    WatermarkLayer touched = StickerView.this.findStickerAt();
                    if (touched == null) {
                        if (StickerView.getCurrentMode(StickerView.this) == 2) {
                            StickerView.setCurrentMode(StickerView.this, 0);
                        } else {
                            StickerView.setCurrentSticker(StickerView.this, null);
                            if (StickerView.isFrameLocked(StickerView.this)) {
                                StickerView.setCurrentMode(StickerView.this, 0);
                            } else {
                                RectF frameRect = StickerView.getFrameController(StickerView.this).getFrameRect();
                                float x = event.getX();
                                float y = event.getY();
                                if (frameRect != null && frameRect.contains(x, y)) {
                                    StickerView.setCurrentMode(StickerView.this, 2);
                                } else {
                                    StickerView.setCurrentMode(StickerView.this, 0);
                                }
                            }
                        }
                    } else if (touched == StickerView.getCurrentSticker(StickerView.this)) {
                        if (StickerView.getActiveHandle(StickerView.this) == null) {
                            StickerView.setCurrentSticker(StickerView.this, null);
                            StickerView.setCurrentMode(StickerView.this, 0);
                        }
                    } else {
                        StickerView.setCurrentSticker(StickerView.this, touched);
                        StickerView.setCurrentMode(StickerView.this, 1);
                    }
                    int newMode = StickerView.getCurrentMode(StickerView.this);
                    int newHash = StickerView.getCurrentSticker(StickerView.this) != null
                            ? StickerView.getCurrentSticker(StickerView.this).hashCode() : noHash;
                    // Notify the listener only when the mode or the selected sticker changed
                    if ((oldMode != newMode || oldHash != newHash) && StickerView.getLayerListener(StickerView.this) != null) {
                        StickerView.getLayerListener(StickerView.this)
                                .onSelectionChanged(StickerView.getCurrentMode(StickerView.this),
                                StickerView.getCurrentSticker(StickerView.this));
                    }
                    StickerView.this.invalidate();
                }
                return true;
            }
        };
        moveMatrix = new Matrix();
        upperLimitX = 0.6F;
        lowerLimitX = 0.4F;
        upperLimitY = 0.6F;
        lowerLimitY = 0.4F;
        TypedArray array = null;
        // Type 1 is View.LAYER_TYPE_SOFTWARE, so the view draws in software.
        setLayerType(1, null);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        try {
            // Attributes are read by index with defaults: no frame border, no draw-all, single
            // text colour off, a 1dp stroke, and full alpha for border and fill.
            array = context.obtainStyledAttributes(set, com.filter.camera.lite.R.styleable.LayersEditView);
            showBorder = array.getBoolean(7, false);
            drawAllItems = array.getBoolean(6, false);
            singleTextColor = array.getBoolean(3, false);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(borderColor = array.getColor(1, ContextCompat.getColor(getContext(), R.color.c5)));
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setShadowLayer(4.0F, 0.0F, 0.0F,
                    Color.parseColor(app.adapter.list.bind.StringDecoder.decode("")));
            borderPaint.setStrokeWidth(array.getDimensionPixelSize(2,
                    app.ads.image.common.util.ScreenUtils.dp2px(getContext(),
                    1.0F)));
            borderPaint.setAlpha(array.getInteger(0, 255));
            fillPaint.setAntiAlias(true);
            fillPaint.setColor(array.getColor(5, -1));
            fillPaint.setAlpha(array.getInteger(4, 255));
            textPaint.setAntiAlias(true);
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.c5));
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the label text is 12sp.
            float textSize = TypedValue.applyDimension(2, 12.0F, getContext().getResources().getDisplayMetrics());
            textPaint.setTextSize(textSize);
            dashPaint.setStyle(Paint.Style.STROKE);
            dashPaint.setAntiAlias(true);
            dashPaint.setColor(-65536);
            dashPaint.setStrokeWidth(3.0F);
            // Dashes are 5 on and 5 off, starting 1 pixel into the pattern.
            DashPathEffect effect = new DashPathEffect(new float[]{5.0F, 5.0F, 5.0F, 5.0F}, 1.0F);
            dashPaint.setPathEffect(effect);
        } finally {
            // The TypedArray is recycled even when reading fails.
            if (array != null) {
                array.recycle();
            }
        }
        // initDimens needs only resources, initGraffitiView creates the DrawHelper, detector and
        // histories, and restartLoad creates the handle icons.
        initDimens();
        initGraffitiView();
        restartLoad();
    }

    /**
     * Delegates to ApplyHelper.drawBorder with this view and the flag.
     */
    @Override
    public void setApplyTemplateFlag(boolean enabled) {
        app.editor.common.view.layers.ApplyHelper.drawBorder(this,
                enabled);
    }

    // The touch, drawing and handle members that the pieces call and that no piece holds.
    public float touchX;
    public float touchY;
    public float lastX;
    public float lastY;
    public float lastDrawY;
    public float cursorX;
    public float cursorY;
    public WatermarkLayer pairedSticker;
    public app.editor.common.view.render.LayerDrawer layerDrawer;
    public app.editor.sticker.layer.element.BaseCallback backgroundElement = new app.editor.sticker.layer.element.BaseCallback();

    public static float getTouchX(StickerView view) {
        return view.touchX;
    }

    public static void setTouchX(StickerView view, float x) {
        view.touchX = x;
    }

    public static float getTouchY(StickerView view) {
        return view.touchY;
    }

    public static void setTouchY(StickerView view, float y) {
        view.touchY = y;
    }

    public static float getLastX(StickerView view) {
        return view.lastX;
    }

    public static void setLastX(StickerView view, float x) {
        view.lastX = x;
    }

    public static float getLastY(StickerView view) {
        return view.lastY;
    }

    public static void setLastY(StickerView view, float y) {
        view.lastY = y;
    }

    public static void setLastDrawY(StickerView view, float y) {
        view.lastDrawY = y;
    }

    // The cursor (the magnifier's point) follows the drawn point.
    public static void updateCursor(StickerView view, float x, float y) {
        view.cursorX = x;
        view.cursorY = y;
        view.graffitiX = x;
        view.graffitiY = y;
    }

    public static float getCursorY(StickerView view) {
        return view.lastDrawY;
    }

    // The brush draws this far above the finger; the offset grows to its full value while pressed.
    public static float getBrushOffset(StickerView view) {
        return view.offset;
    }

    public static float getActiveOffset(StickerView view) {
        return view.offsetBase;
    }

    public static int getBrushColor(StickerView view) {
        return view.graffitiColor;
    }

    public static int getBrushSize(StickerView view) {
        return view.brushWidth;
    }

    public static BrushPath getCurrentPath(StickerView view) {
        return view.pendingPath;
    }

    public static BrushPath setCurrentPath(StickerView view, BrushPath path) {
        view.pendingPath = path;
        return path;
    }

    // A new stroke goes into the drawn paths, and what was undone can no longer be redone.
    public static void onPathChanged(StickerView view) {
        BrushPath path = view.pendingPath;
        if (path != null && !view.paths.contains(path)) {
            view.paths.add(path);
            view.undonePaths.clear();
        }
    }

    public static WatermarkLayer getCurrentSticker(StickerView view) {
        return view.currentSticker;
    }

    public static WatermarkLayer setCurrentSticker(StickerView view, WatermarkLayer sticker) {
        view.currentSticker = sticker;
        return sticker;
    }

    public static int getCurrentMode(StickerView view) {
        return view.selectMode;
    }

    public static int setCurrentMode(StickerView view, int mode) {
        view.selectMode = mode;
        return mode;
    }

    public static int getEditMode(StickerView view) {
        return view.layerMode;
    }

    public static ControlButton getControlButton(StickerView view) {
        return view.controlButton;
    }

    public static Layer getLayerListener(StickerView view) {
        return view.actionListener;
    }

    public static Handle getRotateIcon(StickerView view) {
        return view.primaryIcon;
    }

    public static ValueAnimator getHideAnimator(StickerView view) {
        return view.alphaAnimator;
    }

    public static boolean isControlHidden(StickerView view) {
        return view.hideControls;
    }

    public static boolean isFrameLocked(StickerView view) {
        return view.selectionLocked;
    }

    public static DrawHelper getFrameController(StickerView view) {
        return view.frameController;
    }

    public static boolean isIconEnabled(StickerView view) {
        return view.primaryIcon != null && view.allowRotate;
    }

    // Two fingers scale; one finger draws or moves.
    public static boolean isScaling(StickerView view) {
        return view.pointerCount > 1;
    }

    // A long press starts drawing: the brush point rises above the finger and the magnifier shows.
    public static void beginPress(StickerView view) {
        view.offset = 0;
        view.startOffsetAnimation();
    }

    public static void showPressIndicator(StickerView view) {
        view.graffitiMode = 1;
        view.invalidate();
    }

    /**
     * False for a null button.
     */
    public final boolean isPointInButton(ControlButton button, float x, float y) {
        return button != null && button.getBounds().contains(x, y);
    }

    /**
     * The primary icon is tested before the secondary, each by its distance from the down point
     * against twice its radius; null icons are skipped.
     */
    @Nullable
    public Handle findCurrentIcon() {
        Handle[] icons = {primaryIcon, secondaryIcon};
        for (Handle icon : icons) {
            if (icon == null) {
                continue;
            }
            float dx = icon.getCenterX() - downX;
            float dy = icon.getCenterY() - downY;
            if (dx * dx + dy * dy <= Math.pow(icon.getRadius() + icon.getRadius(), 2.0)) {
                return icon;
            }
        }
        return null;
    }

    public boolean containsPoint(@Nullable WatermarkLayer sticker, float x, float y) {
        return sticker != null && isPointInSticker(sticker, x, y);
    }

    public final void drawBackgroundLayer(Canvas canvas) {
        drawTiledBackground(canvas);
    }

    public final void drawOverlay(Canvas canvas) {
        drawControls(canvas);
        drawGraffitiDot(canvas);
    }

    /**
     * Paints activeHandles, built by updateHandles, with iconPaint. Nothing is drawn while
     * hideControls is set or nothing is selected.
     */
    public final void drawHandles(Canvas canvas) {
        if (selectedSticker == null || hideControls) {
            return;
        }
        for (Handle handle : activeHandles) {
            if (handle != null) {
                handle.draw(canvas, iconPaint);
            }
        }
    }

    // The corner icons of the selected sticker: close at corner 0, the edit icon at 1, the
    // turn-and-scale icon at 2 and the item icon at 3.
    public final void computeHandles() {
        handles.clear();
        if (selectedSticker == null) {
            return;
        }
        if (deleteIconEnable) {
            handles.add(closeAnimator);
        }
        handles.add(matrix);
        handles.add(initialMode);
        if (addOneEnable) {
            handles.add(itemListener);
        }        for (Handle handle : handles) {
            // Each handle is bound to the selection so its operation acts on that sticker.
            handle.setSticker(selectedSticker);
        }
    }

    /**
     * Midpoint of points 1 and 4, opposite corners of the frame, so it is the centre even when the
     * sticker is turned: corners (0, 0) and (200, 100) give (100, 50).
     */
    @NonNull
    public PointF getDefaultPoint() {
        if (selectedSticker == null) {
            centerPoint.set(0f, 0f);
            return centerPoint;
        }
        getStickerPoints(selectedSticker, dstPoints);
        centerPoint.set((dstPoints[0] + dstPoints[6]) / 2f, (dstPoints[1] + dstPoints[7]) / 2f);
        return centerPoint;
    }

    /**
     * Returns a fresh PointF copy, which can be kept while centerPoint is reused.
     */
    public PointF getMidPoint(@Nullable MotionEvent event) {
        return new PointF(midPoint(event).x, midPoint(event).y);
    }

    // The distance between the first two fingers.
    public float isSelectionFull(@Nullable MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0f;
        }
        return distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    // A handle drags its action; two fingers scale and turn about their midpoint; one finger moves.
    public void onTouchMove(@NonNull MotionEvent event) {
        if (touchState == 3 && activeHandle != null) {
            activeHandle.onActionMove(this, event);
            return;
        }
        if (touchState == 2 && event.getPointerCount() >= 2) {
            float newDistance = isSelectionFull(event);
            float newAngle = getPinchDistance(event);
            drawMatrix.set(savedMatrix);
            // touchDownX is the finger spacing at pinch start, and 0 when fewer than two fingers
            // were down, in which case only the turn is applied. Fingers 200 and then 300 pixels
            // apart give scale 1.5 about midPoint.
            if (touchDownX != 0f) {
                float scale = newDistance / touchDownX;
                drawMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
            }
            // Turns by the change from the starting angle kept in touchDistance.
            drawMatrix.postRotate(newAngle - touchDistance, midPoint.x, midPoint.y);
            selectedSticker.setMatrix(drawMatrix);
            return;
        }
        if (touchState == 1 || touchState == 4) {
            // A one-finger move shifts the down matrix by the finger's total travel.
            drawMatrix.set(savedMatrix);
            drawMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
            selectedSticker.setMatrix(drawMatrix);
        }
    }

    // With nothing in hand, a touch picks the sticker under the finger and goes on as its move.
    public boolean handleNormalTouch(@NonNull MotionEvent event) {
        if ((event.getAction() & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_DOWN || locked || !touchEnabled
                || !touchEnable) {
            return false;
        }
        WatermarkLayer touched = findStickerAt();
        if (touched == null) {
            return false;
        }
        // selectSticker puts the hit sticker into the selection, so handleTouch then takes it
        // through onActionDown.
        selectSticker(touched);
        return handleTouch(event);
    }

    /**
     * Starts drawMatrix from the selection's matrix and rebuilds its handles; selectedSticker must
     * not be null.
     */
    public final void updateSelectedMatrix() {
        drawMatrix.set(selectedSticker.getMatrix());
        computeHandles();
    }

    /**
     * Recomputes handles and shaders for a non-null sticker.
     */
    public final void updateSelection(@Nullable WatermarkLayer sticker) {
        if (sticker != null) {
            computeHandles();
            refreshSticker(sticker);
        }
    }

    // The sticker's centre snaps to the target point when it comes within the snap distance.
    public final boolean isTouchInBounds(MotionEvent event, float x, float y, float targetX, float targetY) {
        return onMoveGesture(event, x, y, targetX, targetY);
    }

    public final boolean isTouchOnItem(MotionEvent event, float x, float y, float itemX, float itemY) {
        return onMoveGesture(event, x, y, itemX, itemY);
    }

    /**
     * Clamp tile mode repeats the edge pixels past the bitmap; a null bitmap gives a null shader.
     */
    public final Shader prepareBitmap(@Nullable Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    public final void refreshState() {
        updateColorFilter();
    }

    // Puts the current image layer back to the history entry in hand.
    public final void restoreHistory() {
        // Out-of-range indices, including -1, restore nothing. Otherwise a MenuActionListener gets
        // entries 0..historyIndex as a subList view of history.
        if (historyIndex < 0 || historyIndex >= history.size()) {
            return;
        }
        if (currentSticker instanceof MenuActionListener) {
            ((MenuActionListener) currentSticker).setAds(history.subList(0, historyIndex + 1), null);
        }
    }

    /**
     * Unscaled width times the scale under moveMatrix, so 200 at scale 1.5 gives 300; 0 with no
     * current sticker.
     */
    public final float getStickerWidth() {
        return currentSticker == null ? 0f : currentSticker.getWidth() * currentSticker.getScaleFactor(moveMatrix);
    }

    public final float getStickerHeight() {
        return currentSticker == null ? 0f : currentSticker.getHeight() * currentSticker.getScaleFactor(moveMatrix);
    }

    /**
     * Rebuilds shaders for every sticker, notifying the listener for each, then redraws.
     */
    public final void refreshAll() {
        for (WatermarkLayer sticker : stickers) {
            refreshSticker(sticker);
        }
        invalidate();
    }

    // Whether a touch may pick a sticker.
    public void setTouchable(boolean touchable) {
        touchEnabled = touchable;
    }

    public final void setupGestureListener() {
        // Replaces the detector with a new one that uses the same listener.
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    // The drawing state: guides, undo history and the press animation of the brush offset.
    public final void initGraffitiView() {
        initView();
        snapState = cropState;
        history = new ArrayList<>();
        selectedList = new ArrayList<>();
        changeList = new ArrayList<>();
        lastImageState = new ArrayList<>();
        savedStates = new ArrayList<>();
        selectedId = -1;
        historyIndex = -1;
        currentPosition = -1;
        // At full offset the brush sits 40dp above the finger; the animator rises from 0 to that
        // value.
        offsetBase = ScreenUtils.dp(getContext(), 40.0f);
        animator = offsetAnimator = ValueAnimator.ofInt(0, (int) offsetBase);
        graffitiColor = Color.WHITE;
        brushWidth = ScreenUtils.dp(getContext(), 8.0f);
    }

    // The layer view's operations (Function2) over the view's own members.
    public boolean enableSingleClickTip;
    public boolean backgroundLayerSelectEnable = true;
    public boolean watermarkClickEnable = true;
    public int templateMode;

    /**
     * bringLayerToFront and moveToTop both append the layer to the end of stickers, on top of the
     * others.
     */
    @Override
    public void bringLayerToFront(WatermarkLayer layer) {
        setBringToFrontCurrentSticker(layer);
    }

    @Override
    public void moveToTop(WatermarkLayer layer) {
        setBringToFrontCurrentSticker(layer);
    }

    /**
     * Only a layer that was in the list moves to index 0, the bottom of the paint order.
     */
    @Override
    public void sendLayerToBack(WatermarkLayer layer) {
        if (stickers.remove(layer)) {
            stickers.add(0, layer);
            invalidate();
        }
    }

    @Override
    public void send(WatermarkLayer layer) {
        sendLayerToBack(layer);
    }

    @Override
    public void clearCurrentLayer() {
        setCurrentLayer(null);
    }

    /**
     * Sets currentSticker only; selectedSticker, which touch handling and drawing use, is
     * unchanged.
     */
    @Override
    public void setCurrentLayer(@Nullable WatermarkLayer layer) {
        currentSticker = layer;
        invalidate();
    }

    /**
     * Iterates a new list from getCutoutLayerList, so removing from stickers during the loop is
     * allowed; each removal also notifies the listener.
     */
    @Override
    public void clearCutout() {
        for (MenuActionListener cutout : getCutoutLayerList()) {
            removeSticker(cutout);
        }
    }

    @Override
    public boolean hasCutout() {
        return !getCutoutLayerList().isEmpty();
    }

    @Override
    public void clearLayerSelection() {
        selectSticker(null);
    }

    @Override
    public void resetSelection() {
        selectSticker(null);
    }

    /**
     * Drops the background mask without touching the selection.
     */
    @Override
    public void clearMedia() {
        backgroundLayerMask = null;
        invalidate();
    }

    @Override
    public boolean hasBackground() {
        return currentBitmap != null;
    }

    @Override
    public boolean isBackgroundEnabled() {
        return backgroundLayerSelectEnable;
    }

    @Override
    public void clearStickers() {
        clearAll();
    }

    @Override
    public void deleteLayer(@NonNull WatermarkLayer layer) {
        removeSticker(layer);
    }

    @Override
    public void removeLayer(WatermarkLayer layer) {
        removeSticker(layer);
    }

    @Override
    public void finishEdit() {
        finishGesture();
        invalidate();
    }

    @Override
    public WatermarkLayer getSelectedLayer() {
        return selectedSticker;
    }

    @Override
    public void selectLayer(WatermarkLayer layer) {
        selectSticker(layer);
    }

    @Override
    public Function2 setSelectedLayer(@NonNull WatermarkLayer layer) {
        selectSticker(layer);
        return this;
    }

    @Override
    public boolean isLayerSelected(WatermarkLayer layer) {
        return layer != null && layer == selectedSticker;
    }

    @Override
    public boolean isLayerVisible(@Nullable WatermarkLayer layer) {
        return layer != null && !layer.hidden;
    }

    @Override
    public Function2 setLayerVisible(@NonNull WatermarkLayer layer, boolean visible) {
        layer.hidden = !visible;
        invalidate();
        return this;
    }

    /**
     * A duration of 0 or less sets the alpha at once. Otherwise the alpha animates from the
     * layer's current value, with the duration taken in milliseconds after truncation to a whole
     * number.
     */
    @Override
    public Function2 setLayerAlpha(@NonNull WatermarkLayer layer, int alpha, float animDuration) {
        if (animDuration <= 0f) {
            layer.setAlpha(alpha);
            invalidate();
            return this;
        }
        ValueAnimator fade = ValueAnimator.ofInt(layer.getAlpha(), alpha);
        fade.setDuration((long) animDuration);
        fade.addUpdateListener(animation -> {
            layer.setAlpha((Integer) animation.getAnimatedValue());
            invalidate();
        });
        fade.start();
        return this;
    }

    /**
     * Scales and turns about the centre of points 1 and 4, then shifts; because of this order the
     * shift is not scaled.
     */
    @Override
    public void transformLayer(WatermarkLayer layer, float scale, float angle, float tx, float ty) {
        getStickerPoints(layer, dstPoints);
        float cx = (dstPoints[0] + dstPoints[6]) / 2f;
        float cy = (dstPoints[1] + dstPoints[7]) / 2f;
        layer.getMatrix().postScale(scale, scale, cx, cy);
        layer.getMatrix().postRotate(angle, cx, cy);
        layer.getMatrix().postTranslate(tx, ty);
        invalidate();
    }

    /**
     * Tests the point minus the offsets against the selected sticker only.
     */
    @Override
    public boolean isPointInside(int x, int y, int offsetX, int offsetY) {
        return selectedSticker != null && isPointInSticker(selectedSticker, x - offsetX, y - offsetY);
    }

    @Override
    public boolean isTouchEnabled() {
        return touchEnable;
    }

    @Override
    public Function2 setAllowEdit(boolean allowEdit) {
        touchEnable = allowEdit;
        return this;
    }

    @Override
    public void setEditable(boolean allowEdit) {
        setAllowEdit(allowEdit);
    }

    /**
     * Movable is the inverse of locked.
     */
    @Override
    public Function2 setMovable(boolean b) {
        locked = !b;
        invalidate();
        return this;
    }

    /**
     * True while a selection exists and a touch phase is under way.
     */
    @Override
    public boolean isEditing() {
        return selectedSticker != null && touchState != 0;
    }

    /**
     * Treats the event as a one-finger scale and turn of the selection around the pivot saved at
     * the down event.
     */
    @Override
    public void handleMove(MotionEvent event) {
        if (selectedSticker != null) {
            scaleAndRotate(selectedSticker, event);
            invalidate();
        }
    }

    /**
     * Runs the full onTouchEvent routing for events passed in from outside.
     */
    @Override
    public void onTouch(@NonNull MotionEvent event) {
        onTouchEvent(event);
    }

    @Override
    public void onAdjust() {
        updateColorFilter();
        invalidate();
    }

    @Override
    public void invalidateView() {
        invalidate();
    }

    @Override
    public void redraw() {
        postInvalidate();
    }

    @Override
    public void refreshView() {
        refreshAll();
    }

    @Override
    public void refreshLayer() {
        refreshSticker(getHandingGroupLayer());
    }

    @Override
    public void renderLayer() {
        updateThumbnail();
        invalidate();
    }

    /**
     * Clears the brush history and pen settings, then the selection.
     */
    @Override
    public void reset() {
        reset2();
        selectSticker(null);
    }

    @Override
    public void resetZoom() {
        // Recomputes the DrawHelper's matrix.
        bitmapLoader.update();
    }

    @Override
    public void restoreState() {
        // Clears the image history and redraws.
        resetEditor();
        invalidate();
    }

    @Override
    public void setBackgroundLayerSelectEnable(boolean enable) {
        backgroundLayerSelectEnable = enable;
    }

    @Override
    public void setEnableSingleClickTip(boolean v) {
        enableSingleClickTip = v;
    }

    @Override
    public void setTemplateMode(int templateMode) {
        this.templateMode = templateMode;
        invalidate();
    }

    @Override
    public void setWatermarkClickEnable(boolean b) {
        watermarkClickEnable = b;
    }
}
