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
import weltera.DrawHelper;
import photoeditor.core.common.edit.gesture.LayerGestureHelper;
import weltera.ImageState;
import photoeditor.core.common.edit.sticker.StickerActionListener;
import weltera.StickerEditor;
import weltera.BitmapChangeListener;
import weltera.Handle;
import photoeditor.core.common.edit.sticker.model.MaskLayer;
import photoeditor.core.common.edit.sticker.model.PendingItem;
import weltera.Sticker;
import weltera.StickerGestureHelper;
import weltera.EditRendererBean;
import android.graphics.Canvas;
import androidx.annotation.Nullable;
import app.editor.sticker.layer.curl.CurlParams;
import app.editor.sticker.layer.view.element.MenuActionListener;
import android.graphics.Region;
import android.view.MotionEvent;
import app.editor.sticker.layer.filter.FilterRendererBean;
import app.editor.sticker.layer.view.IStickerView;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import androidx.annotation.NonNull;
import app.editor.widget.sticker.core.factory.StickerFactory;
import app.editor.widget.sticker.core.model.BaseSticker;
import app.editor.widget.sticker.core.model.NinePatchTextSticker;
import app.editor.widget.sticker.core.model.PlainTextSticker;
import app.editor.widget.sticker.listener.ViewDragListener;
import androidx.annotation.IntRange;
import java.util.Collections;
import app.editor.sticker.layer.view.StickerOperations;
import com.nornevio.llmbzly.R;
import app.editor.sticker.common.util.DensityUtils;
import android.os.SystemClock;
import app.editor.sticker.layer.view.item.ImageSticker;
import android.graphics.Color;
import app.editor.sticker.layer.view.StickerController;
import app.editor.sticker.layer.view.util.Continuation;
import androidx.core.view.ViewCompat;
import java.util.Random;
import app.editor.sticker.core.bitmap.BitmapHelper;
import app.editor.sticker.core.text.TextItem;
import app.editor.sticker.core.util.layer.log.LayerErrorReporter;
import app.editor.sticker.core.view.StickerViewHandler;
import android.graphics.PorterDuff;
import app.editor.sticker.layer.view.model.ImageLayer;
import androidx.core.content.ContextCompat;
import app.editor.sticker.layer.StringCodec;
import app.editor.sticker.layer.view.StickerHost;
import app.editor.sticker.layer.view.action.BaseCallback;
import app.editor.sticker.layer.view.action.CancelAction;
import app.editor.sticker.layer.view.action.DeleteAction;
import app.editor.sticker.layer.view.action.EditAction;
import app.editor.sticker.layer.view.action.FlipAction;
import app.editor.sticker.layer.view.action.ItemAction;
import app.editor.sticker.layer.view.action.ModeAction;
import java.util.Arrays;
import app.editor.sticker.layer.config.Options;
import app.editor.sticker.layer.view.model.BitmapSticker;
import app.editor.sticker.layer.view.model.EditableSticker;
import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.graphics.DashPathEffect;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import com.bramerel.edit.free.CameraApp;
import app.editor.common.view.layers.ApplyTemplateView;

public class StickerView extends AppCompatImageView implements StickerEditor {

    public Drawable currentDrawable;
    public BitmapShader bitmapShader;
    public Sticker backgroundSticker;
    public int dragOffset;
    public String label;
    public float scaleFactor;
    public float downY;
    public StickerGestureHelper cropState;
    public float baseScale;
    public float baseScale2;
    public Handle editIcon;
    public ImageState changeListener;
    public Handle flipIcon;
    public EditRendererBean editRendererBean;
    public int addBackgroundColor;
    public float clipHeight;
    public Handle translationIcon;
    public int actionState;
    public float currentScale;
    public Paint borderPaint;
    public Paint guidePaint;
    public Handle closeIcon;
    public float downX;
    public float downX2;
    public GestureDetector gestureDetector;
    public int pointerCount;
    public Handle cancelIcon;
    public BitmapChangeListener topSticker;
    public int borderColor;
    public DrawHelper bitmapLoader;
    public StickerActionListener actionListener;
    public float minScale;
    public Handle deleteIcon2;
    public boolean locked;
    public float bounceX;
    public MaskLayer backgroundLayerMask;
    public Paint maskPaint;
    public ImageView.ScaleType pendingScaleType;
    public boolean drawBorder;
    public Bitmap backgroundBitmap;
    public int activeColor;
    public Handle cropIcon;
    public int borderWidth;
    public ColorFilter colorFilter;
    public Handle touchHandle;
    public Handle activeHandle;
    public Bitmap currentBitmap;
    public int graffitiColor;
    public float midPointValue;
    public boolean transparentBackground;
    /**
     * Controls start visible, and touchState and drawMode start at 0. setSelectMode treats
     * drawMode 1 as the only mode that skips the cropState refresh.
     */
    public boolean hideControls = false;
    public int touchState = 0;
    public int drawMode = 0;
    /**
     * Created here, so pivotPoint and contentRect are never null before first use.
     */
    public PointF pivotPoint = new PointF();
    public RectF contentRect = new RectF();
    public LinkedList<PendingItem> pendingItems = new LinkedList<>();
    /**
     * The 4 is only the starting capacity, and the list can still grow past it.
     */
    public final List<Handle> handles = new ArrayList<>(4);
    public boolean deleteIconEnable = true;
    public boolean backgroundDeleteEnable = true;
    public boolean addOneEnable = true;
    /**
     * Final reference, so the list object itself is never replaced, but its contents can change.
     */
    public final List<Sticker> stickers = new ArrayList<>();
    public final Paint iconPaint = new Paint();
    public final Paint selectionPaint = new Paint();
    public Paint bitmapPaint = new Paint();
    public boolean enableDoubleClickTip = false;
    public boolean operationIconTurnDownEnable = false;
    public Paint shaderPaint = new Paint();
    public final Matrix savedMatrix = new Matrix();
    public final Matrix tempMatrix = new Matrix();
    /**
     * Eight floats give room for four x,y pairs. dstPoints has the same length.
     */
    public final float[] srcPoints = new float[8];
    public final float[] dstPoints = new float[8];
    /**
     * Two floats hold a single x,y pair.
     */
    public final float[] tmpPoint = new float[2];
    /**
     * Blank final fields like this one get no value here. Java requires every constructor path to
     * assign each of them exactly once before it finishes.
     */
    public final float[] boundPoints;
    public PointF centerPoint;
    public float changeOffsetX;
    public float changeOffsetY;
    public int activePointerId;
    public Sticker selectedSticker;
    public long clickTime;
    public long lastDownTime;
    public int selectedId;
    public final Rect clipRect;
    public int layerId;
    public final float[] matrixValues;
    public boolean flipped;
    public LayerGestureHelper layerGestureHelper;
    public Rect dirtyRect;
    public final List<Sticker> pendingStickers;
    public final int touchSlop;
    public int penType;
    public List<ImageState> history;
    public int touchMode;
    public int graffitiMode;
    public int startOffset;
    public ValueAnimator animator;
    public List<ImageState> selectedList;
    public GestureDetector.SimpleOnGestureListener gestureListener;
    public final Matrix displayMatrix;
    public float bounceY;
    public float scrollDelta;
    public float dampingY;
    public float borderWidth2;
    public final int handleSize;
    public boolean dynamicAddStickerEnable;
    public boolean canvasEnable;
    public final boolean allowRotate;
    public int doubleClickTimeout;

    /**
     * Passes 0 as defStyleAttr, so no theme attribute supplies default styling for this view.
     */
    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only an actual change of mode has an effect. Entering mode 1 or setting the current mode
     * again leaves cropState alone. Any other change refreshes it.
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
     * The static helpers below take the view as an explicit argument and touch its fields
     * directly. They add no checks, and a null stickerView throws NullPointerException.
     */
    public static DrawHelper getBitmapLoader(StickerView stickerView) {
        return stickerView.bitmapLoader;
    }

    /**
     * Forwards to the instance method. Any ordering rules of finishGesture apply unchanged.
     */
    public static void finishGestureFor(StickerView stickerView) {
        stickerView.finishGesture();
    }

    public static float getMidPointValue(StickerView stickerView) {
        return stickerView.midPointValue;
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

    /**
     * Setters in this group return the value they store, so a call can sit inside a larger
     * expression.
     */
    public static ImageState setChangeListener(StickerView stickerView, ImageState imageState) {
        stickerView.changeListener = imageState;
        return imageState;
    }

    public static float getDownY(StickerView stickerView) {
        return stickerView.downY;
    }

    public static boolean isBackgroundDeleteEnable(StickerView stickerView) {
        return stickerView.backgroundDeleteEnable;
    }

    public static Sticker getSelectedSticker(StickerView stickerView) {
        return stickerView.selectedSticker;
    }

    public static StickerActionListener getActionListener(StickerView stickerView) {
        return stickerView.actionListener;
    }

    /**
     * Returns f unchanged after storing it in downX2.
     */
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

    /**
     * Passes the coordinates through in the same x, y order it receives them.
     */
    public static void checkTopLeftOf(StickerView stickerView, float f, float f2) {
        stickerView.checkTopLeft(f, f2);
    }

    public static int getDrawMode(StickerView stickerView) {
        return stickerView.drawMode;
    }

    public static float setMidPointValue(StickerView stickerView, float f) {
        stickerView.midPointValue = f;
        return f;
    }

    public static Sticker setSelectedSticker(StickerView stickerView, Sticker sticker) {
        stickerView.selectedSticker = sticker;
        return sticker;
    }

    public static ValueAnimator getAnimator(StickerView stickerView) {
        return stickerView.animator;
    }

    /**
     * Forwards to refreshAll on the given view.
     */
    public static void refreshAllFor(StickerView stickerView) {
        stickerView.refreshAll();
    }

    public static int getActionState(StickerView stickerView) {
        return stickerView.actionState;
    }

    public static int getGraffitiMode(StickerView stickerView) {
        return stickerView.graffitiMode;
    }

    public static BitmapChangeListener getTopSticker(StickerView stickerView) {
        return stickerView.topSticker;
    }

    /**
     * Static entry point to the private setSelectMode. It keeps that method's rule that a call
     * with the current mode is a no-op.
     */
    public static void setSelectModeFor(StickerView stickerView, int i) {
        stickerView.setSelectMode(i);
    }

    public static float setScaleFactor(StickerView stickerView, float f) {
        stickerView.scaleFactor = f;
        return f;
    }

    public static float getScaleFactor(StickerView stickerView) {
        return stickerView.scaleFactor;
    }

    /**
     * Forwards to setupGestureListener on the given view.
     */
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

    public final Rect clipBounds;

    public static ImageState getChangeListener(StickerView view) {
        return view.changeListener;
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

    @Override
    public float getScale() {
        // bitmapLoader must be assigned before this or any other delegating getter is called.
        return bitmapLoader.getScale();
    }


    @Override
    @Nullable
    public ActionMode getLayerOperationListener() {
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
     * A selected sticker decides the bean. A layer bean is checked before a text bean, so a
     * sticker that is both uses its layer bean. Any other selected sticker gets a new, unstored
     * bean on each call, so edits to it are not kept. With nothing selected, the view's own bean
     * is used, then the background bean, which is created on first use. This method never returns
     * null.
     */
    @Override
    public EditRendererBean getEditRendererBean() {
        if (selectedSticker != null) {
            if (selectedSticker instanceof MenuActionListener) {
                return ((MenuActionListener) selectedSticker).getEditRendererBean();
            }
            if (selectedSticker instanceof TextSticker) {
                return ((TextSticker) selectedSticker).getTextRendererBean();
            }

            return new EditRendererBean();
        }
        if (editRendererBean != null) {
            return editRendererBean;
        }
        if (loadBitmapFallback.editRendererBean == null) {
            loadBitmapFallback.editRendererBean=new EditRendererBean();
        }
        return loadBitmapFallback.editRendererBean;
    }


    @Override
    public List<Sticker> getLayersList() {
        // This is the live list, not a copy, so changes made by callers affect this view.
        return stickers;
    }

    @Override
    public int getStickerCount() {
        return stickers.size();
    }

    @Override
    public Sticker getHandingLayer() {
        return selectedSticker;
    }


    @Override
    public Sticker getBackgroundLayerMask() {
        return backgroundLayerMask;
    }

    @Override
    public CurlParams getBackgroundLayerElement() {
        return loadBitmapFallback;
    }

    public String getBackgroundBitmapToCacheKey() {
        return loadBitmapFallback.bitmapCacheKey;
    }

    @Override
    public EditRendererBean getBackgroundEditRendererBean() {
        return loadBitmapFallback.editRendererBean;
    }

    @Override
    @Nullable
    public Sticker getHandingGroupLayer() {
        if (selectedSticker != null) {
            // A group id of 0 means the sticker has no group. Otherwise the sticker whose layer id
            // matches is returned. If there is no match, or no group, the selected sticker itself
            // is returned, and that may be null.
            int groupId = selectedSticker.getGroupId();
            if (groupId != 0) {
                for (Sticker sticker : stickers) {
                    if (sticker.getLayerId() == groupId) {
                        return sticker;
                    }
                }
            }
        }
        return selectedSticker;
    }


    @Override
    public MenuActionListener getCurrentEffectsSticker() {
        if (stickers != null) {
            for (Sticker sticker : stickers) {
                // Returns the first sticker with type 3 that also has a layer bean.
                if (sticker.stickerType == 3 && sticker instanceof MenuActionListener) {
                    return (MenuActionListener) sticker;
                }
            }
        }
        return null;
    }


    @Override
    public List<MenuActionListener> getCutoutLayerList() {
        List<MenuActionListener> layerSetBeans = new ArrayList<>();
        for (Sticker sticker : stickers) {
            if (sticker instanceof MenuActionListener && !sticker.isHidden()) {
                CurlParams layerSetBean = sticker.getLayerElement();
                // The continue keeps a layer with both flags set to 1 from being added twice.
                // Hidden layers are skipped, and the list follows the order of stickers.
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
        for (Sticker sticker : stickers) {
            if (sticker instanceof MenuActionListener && !sticker.isHidden()) {
                CurlParams layerSetBean = sticker.getLayerElement();
                if (layerSetBean.topLayer == 1) {
                    return (MenuActionListener) sticker;
                }
                // Only the earliest first-position layer is kept, but the scan goes on because a
                // later top layer still takes priority.
                if (mainSticker == null && layerSetBean.firstPosition == 1) {
                    mainSticker = (MenuActionListener) sticker;
                }
            }
        }
        return mainSticker;
    }

    @Override
    @Nullable
    public Sticker getWatermarkLayer() {
        return topSticker;
    }


    @Override
    public int getImageAlphaVal() {
        return getImageAlpha();

    }

    public int getMinClickDelayTime() {
        return doubleClickTimeout;
    }




    @Override
    public int getSelectMode() {
        return drawMode;
    }

    @Override
    public ColorFilter getColorFilter() {
        // A filter set on this view overrides the inherited one.
        return colorFilter != null ? colorFilter : super.getColorFilter();
    }

    public Bitmap getGraffitiBitmap() {
        // The drawing cache stays enabled after this call, and the returned bitmap belongs to the
        // view's cache.
        setDrawingCacheEnabled(true);
        buildDrawingCache(true);
        Bitmap bitmap = getDrawingCache(true);
        return bitmap;
    }
    @Override
    public boolean getTransparentBackground() {
        return transparentBackground;
    }
    public final Matrix matrix2;


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawBackgroundLayer(canvas);

        // 绘制原图
        Bitmap bm = currentBitmap;
        // Drawing a recycled bitmap throws, so the image and the mask are skipped for a null or
        // recycled bitmap.
        if (bm != null && !bm.isRecycled()) {
            super.onDraw(canvas);
            if (backgroundLayerMask != null && !backgroundLayerMask.hidden) {
                canvas.save();
                // The mask is drawn only inside the overlap of dirtyRect and clipBounds. restore()
                // undoes both clips.
                canvas.clipRect(dirtyRect);
                canvas.clipRect(clipBounds, Region.Op.INTERSECT);
                // Only a selected mask uses the current draw mode. Otherwise it is drawn in mode
                // 0.
                if (selectedSticker == backgroundLayerMask) {
                    backgroundLayerMask.draw(canvas, drawMode);
                } else {
                    backgroundLayerMask.draw(canvas, 0);
                }

                canvas.restore();
            }
        }

        if (bitmapLoader != null && topSticker != null) {
            topSticker.onDrawStateChanged(bitmapLoader.getDrawState());
        }


        // Mode 2 draws stickers. Mode 1 and any other value draw content.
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

        // These are drawn last so they sit above the image and stickers.
        drawHandlingGroup(canvas);
        drawOverlay(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer-index bits, so POINTER_DOWN and POINTER_UP match whichever
        // finger changed.
        int action = (event.getAction() & MotionEvent.ACTION_MASK);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // DOWN always starts a new gesture, so the count is reset rather than incremented.
                // A stale count from a lost UP cannot carry over.
                pointerCount = 1;
                checkTopLeft(downX, downY);
                break;

            case MotionEvent.ACTION_UP:
                pointerCount = 1;
                // A nonzero dragOffset means eraser mode. Lifting the finger cancels the running
                // animation and closes the gesture before the next redraw.
                if (dragOffset != 0) {
                    animator.cancel();
                    finishGesture();
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                pointerCount++;
                // A second finger in eraser mode ends the one-finger gesture so the stroke stops
                // and multi-touch takes over.
                if (dragOffset != 0) {
                    animator.cancel();
                    finishGesture();
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                pointerCount--;
                break;
        }

        // The count is pushed to the loader before the detector and handlers run, so they all see
        // this event's value.
        bitmapLoader.setPointerCount(pointerCount);
        gestureDetector.setIsLongpressEnabled(false);
        gestureDetector.onTouchEvent(event);

        // In eraser mode single-finger events reach only the gesture detector. Only multi-finger
        // events are forwarded to the loader.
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
        // Returning true on every action keeps the rest of the touch stream coming to this view
        // after DOWN.
        return true;
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        boolean frame = super.setFrame(l, t, r, b);
        // The loader updates only when the frame actually changed.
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

    @Override
    public void setBringToFrontCurrentSticker(Sticker sticker) {
        // Matching is by reference. The break stops iteration right after the removal, and the
        // sticker is appended even if it was absent, so it draws on top.
        for (Sticker temp : stickers) {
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
    public void setBackgroundFilterData(FilterRendererBean filterLayerFilterBean) {
        this.loadBitmapFallback.filterData = filterLayerFilterBean;
    }

    @Override
    public void setBackgroundEditRendererBean(EditRendererBean data) {
        this.loadBitmapFallback.rendererBean = data;
        updateColorFilter();
    }

    @Override
    public void setBackgroundLayerElement(CurlParams renderer) {
        if (renderer != null) {
            this.loadBitmapFallback = renderer;
        }
    }

    @Override
    public void setEditRendererBean(EditRendererBean filterLayerFilterBean) {
        // A null bean changes nothing.
        if (filterLayerFilterBean == null) {
            return;
        }

        // Mode 0 applies to every sticker, their masks, the background mask and the view's own
        // bean. Mode 1 applies only to the selection, mode 2 only to the view's bean, and other
        // modes are ignored.
        switch (touchMode) {
            case 0:
                for (Sticker sticker : stickers) {
                    if (sticker instanceof MenuActionListener) {
                        MenuActionListener listener = (MenuActionListener) sticker;

                        listener.applyRendererBean(filterLayerFilterBean);
                        TextSticker textSticker =listener.getMaskSticker();
                        if (textSticker != null) {
                            textSticker.setRendererBean(filterLayerFilterBean);
                        }

                    }
                }

                if(backgroundLayerMask!=null){
                    backgroundLayerMask.setRendererBean(filterLayerFilterBean);
                }

                // The bean is created once and filled by copyFrom. The caller's object is never
                // stored here.
                if (editRendererBean == null) {
                    editRendererBean = new EditRendererBean();
                }

                editRendererBean.copyFrom(filterLayerFilterBean);
                updateColorFilter();
                break;
            case 1:
                if (selectedSticker != null) {
                    if (selectedSticker instanceof MenuActionListener) {
                        MenuActionListener listener = (MenuActionListener) selectedSticker;
                        listener.applyRendererBean(filterLayerFilterBean);
                    } else {
                        if (selectedSticker instanceof TextSticker) {
                            ((TextSticker) selectedSticker).setRendererBean(filterLayerFilterBean);
                        }
                    }
                    invalidate();
                }
                break;
            case 2:
                if (editRendererBean == null) {
                    editRendererBean = new EditRendererBean();
                }
                editRendererBean.copyFrom(filterLayerFilterBean);
                updateColorFilter();
                break;
        }
    }

    public void setAddOneEnable(boolean addOne) {
        this.addOneEnable = addOne;
    }


    @Override
    public void setEraserType(int type) {
        dragOffset = type;
        // Any nonzero type enables the eraser. The value also switches touch routing through
        // dragOffset.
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

    @Override
    public void setBackgroundLayerMask(TextSticker textSticker) {
        // Selection follows the mask when it is replaced, so it never points at the old mask. A
        // null mask clears it.
        if (selectedSticker == backgroundLayerMask) {
            selectedSticker = textSticker;
        }
        backgroundLayerMask = textSticker;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // This can run before bitmapLoader is assigned, so null is checked.
        if (bitmapLoader != null) {
            bitmapLoader.onImageChanged();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The listener is notified before currentBitmap is overwritten so the old and new bitmaps
        // can be compared.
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
        if (graffitiMode == 0)
            return;


        // Skip when the point (scaleFactor, midPointValue) lies within half the pen size of any
        // view edge. With a pen size of 40 nothing is drawn unless 20 < x < width - 20 and 20 < y
        // < height - 20.
        if (scaleFactor <= actionState / 2d || scaleFactor >= getWidth() - actionState / 2d || midPointValue <= actionState / 2d || midPointValue >= getHeight() - actionState / 2d) {
            return;
        }

        Bitmap bitmap = getGraffitiBitmap();
        if (bitmap == null) {
            return;
        }

        // When flipped, the magnifier window is anchored at the right side, activePointerId in
        // from right, rather than activePointerId in from the left.
        if (flipped) {
            canvas.drawRect(right - borderWidth2 - activePointerId, handleSize2, right - activePointerId, handleSize2 + clipHeight, borderPaint);
            // The shader is rebuilt on every draw so it always samples the current graffiti
            // bitmap. CLAMP repeats edge pixels when the window reaches past the bitmap.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint paint = new Paint();
            paint.setShader(shader);
            matrix2.reset();
            // Scaling by 2 about this pivot maps bitmap point x to 2x - pivot, which puts the
            // touched point at the window centre. With scaleFactor 100 and the window at x 0..200,
            // the pivot is 100 and the point lands at 100.
            matrix2.postScale(2, 2, (scaleFactor * 2) + borderWidth2 / 2 - ((right) - activePointerId), (midPointValue * 2) - (clipHeight / 2) - (handleSize2));
            paint.getShader().setLocalMatrix(matrix2);

            // Inset by borderWidth on every side so the borderPaint rectangle drawn first stays
            // visible as a frame.
            canvas.drawRect(right - borderWidth2 - activePointerId + borderWidth, handleSize2 + borderWidth, right - activePointerId - borderWidth, handleSize2 + clipHeight - borderWidth, paint);

        } else {
            canvas.drawRect(activePointerId, handleSize2, activePointerId + borderWidth2, handleSize2 + clipHeight, borderPaint);
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint paint = new Paint();
            paint.setShader(shader);
            matrix2.reset();
            // Same centring as the flipped branch, with the window centre at activePointerId +
            // borderWidth2 / 2.
            matrix2.postScale(2, 2, (scaleFactor * 2) - borderWidth2 / 2 - activePointerId, (midPointValue * 2) - (clipHeight / 2) - handleSize2);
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

        // bitmapLoader is used here without a null check, so it must be set before this call.
        bitmapLoader.setZoomable(zoomable);
    }

    @Override
    public void setTransparentBackground(boolean transparentBackground) {
        this.transparentBackground = transparentBackground;
    }

    @Override
    public void setTransparentBackgroundResId(int resId) {
        this.handleSize = resId;
        // resId must name a bitmap drawable, or this cast throws.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(handleSize);
        backgroundBitmap = drawable.getBitmap();

    }

    @Override
    public void setPenSize(int penSize) {
        this.actionState = penSize;
    }

    @Override
    public TextSticker addSticker(StickerFactory stickerFactory, final Bitmap bitmap) {
        if (stickerFactory == null) {
            return null;
        }

        if (bitmap == null) {
            return null;
        }

        TextSticker sticker = stickerFactory.createSticker(bitmap);
        selectedSticker = sticker;
        alignSticker(sticker, 1);
        Rect clipRect = getStickerClipRect();
        // A zero-width clip rect would give scale 0, so scaling is skipped.
        if (clipRect.width() != 0) {
            float widthDiff = (clipRect.width() * 1f) / bitmap.getWidth();
            float heightDiff =(clipRect.height() * 1f) / bitmap.getHeight();
            // The smaller ratio fits the whole bitmap inside the clip rect and keeps its aspect.
            // Clip 300x200 with bitmap 600x100 gives min(0.5, 2) = 0.5.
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
        // Nothing changes, so the redraw is skipped.
        if (hideControls == isLocked) {
            return;
        }
        hideControls = isLocked;
        this.invalidate();
    }


    @Override
    public void setOnViewDragListener(ViewDragListener onViewDragListener) {
        bitmapLoader.setViewDragListener(onViewDragListener);
    }

    @Override
    public void setOnScaleChangeListener(ScaleChangeListener onScaleChangeListener) {
        bitmapLoader.setScaleChangeListener(onScaleChangeListener);
    }

    @Override
    public void setViewVisibility(int visibility) {
        setVisibility(visibility);
    }

    @Override
    public void setScaleType(ImageView.ScaleType type) {
        if (bitmapLoader == null) {
            // Kept until bitmapLoader exists.
            pendingScaleType = type;
        } else {
            bitmapLoader.setScaleType(type);
        }
    }

    public Drawable drawable;

    @Override
    @NonNull
    public IStickerView dismissOnTouch(boolean dismissOnTouch) {
        postInvalidate();
        return this;
    }


    public final boolean isSupportedSticker(Handle handle) {

        if (handle == null)
            return false;
        BaseSticker sticker = handle.getSticker();

        if (sticker instanceof PlainTextSticker || sticker instanceof NinePatchTextSticker) {
            return true;
        }
        return false;
    }

    @Nullable
    public Sticker findStickerAt() {
        if (selectedSticker != null && containsPoint(selectedSticker, downX, downY)) {
            return selectedSticker;
        }

        if (topSticker != null && containsPoint(topSticker, downX, downY) && !topSticker.gestureDetector) {
            return topSticker;
        }

        for (int i = 0; i < stickers.size(); i++) {
            int state = stickers.get(i).CHARSET_NAME - 1;
            if (state != 2 && !stickers.get(i).ctaText() && containsPoint(stickers.get(i), downX, downY)) {
                return stickers.get(i);
            }
        }

        return null;
    }


    public final float getMatrixScale(@NonNull Matrix matrix) {
        // sqrt(scaleX² + skewY²) gives the scale whatever the rotation. Scale 2 rotated 90° has
        // MSCALE_X 0 and MSKEW_Y 2, giving 2.
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2)
                + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
    }
    public TextSticker clearCleanTime;
    public DrawHelper refreshResult;
    public float touchDownX;
    public float touchDownY;
    public PointF midPoint;
    public float touchDistance;

    public final Paint borderPaint2 = new Paint();
    public final Paint fillPaint = new Paint();
    public final float[] matrixBuffer;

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
    public Paint textPaint = new Paint();
    public float angle;

    public StickerGestureHelper stickerHelper;

    public final Matrix drawMatrix = new Matrix();
    public final float[] mappedPoints = new float[8];
    public final float[] pointBuffer;

    public GraffitiPath currentPaintWay;
    public float itemScale;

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
    public Handle itemListener;
    public boolean border;
    public Drawable dismissOnTouch;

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
    public float pressedPY;
    public ImageState refreshListener;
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
    public Sticker currentSticker;
    public boolean enabled;
    public List<ImageState> changeList;
    public int currentPosition;
    public List<ImageState> lastImageState;
    public float distance;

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
    public final List<Sticker> drawOrder;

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
    public StickerGestureHelper snapState;
    public float offsetBase;
    public Handle flipHandle;
    public ImageState pendingState;
    public Handle transformHandle;
    public float referenceHeight;
    public Handle duplicateHandle;
    public Handle confirmHandle;
    public Handle scaleHandle;
    public ActionMode modeListener;
    public float lastRotation;
    public StickerEventListener eventListener;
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
    public final Matrix moveMatrix = new Matrix();
    public final float[] srcPoint = new float[2];
    public final float[] dstPoint;
    public float startDistance;
    public int historyIndex;
    public int animatedValue;
    public ValueAnimator offsetAnimator;
    public List<ImageState> savedStates;
    public final int snapThreshold;

    @Override
    public Sticker findSpecialSticker() {
        for (Sticker sticker : stickers) {
            // Returns the first sticker whose info type is 1, or null if there is none.
            if (sticker.getInfo().type == 1) {
                return sticker;
            }
        }
        return null;
    }

    public final float getBaseRotation() {
        return currentSticker == null ? 0 : currentSticker.getRotation(moveMatrix);
    }

    @Override
    public void refreshBackground() {
        refreshState();
        invalidate();
    }

    public final void updateHandles() {
        activeHandles.clear();
        if (currentSticker == null) return;
        int stickerType = currentSticker.getStickerType();
        if (stickerType == 0) {
            int type = currentSticker.type;
            if (type == 2) {
                activeHandles.add(deleteHandle);
                activeHandles.add(duplicateHandle);
                // The one transformHandle instance is shared, so its mode is set per sticker type
                // before adding it.
                transformHandle.setMode(2);
                activeHandles.add(transformHandle);
                // Confirm and flip handles are mutually exclusive, and confirmMode takes
                // precedence.
                if (confirmMode) {
                    activeHandles.add(confirmHandle);
                } else if (showFlipHandle) {
                    activeHandles.add(flipHandle);
                }
            } else if (type != 3) {
                if (currentSticker.getInfo().category != 1) {
                    if (showDeleteHandle) activeHandles.add(deleteHandle);
                    activeHandles.add(duplicateHandle);
                    activeHandles.add(scaleHandle);
                    if (confirmMode) {
                        activeHandles.add(confirmHandle);
                    } else if (showFlipHandle) {
                        activeHandles.add(flipHandle);
                    }
                } else if (currentSticker.getInfo().type == 1 && pairedSticker.type == 1) {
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
            if (!currentSticker.isTopSticker()) {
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
        if (!isNear(center, myCenter)) return false;
        float rot = item.getRotation() - getBaseRotation();
        // Snapping needs the rotations to differ by at most 5 degrees either way. For example, an
        // item at 32° and a sticker at 29° give rot = 3, which snaps.
        boolean stickable = Math.abs(rot) <= 5;
        if (!stickable) return false;
        // Translate first so the rotation and scale below pivot on the item's center after the
        // sticker has been moved onto it.
        moveMatrix.postTranslate(center.x - myCenter.x, center.y - myCenter.y);
        moveMatrix.postRotate(rot, center.x, center.y);
        float width = item.getWidth(), height = item.getHeight(), stickerHeight = getStickerHeight(), stickerWidth = getStickerWidth();
        boolean snapWidth = Math.abs(width - stickerWidth) <= snapThreshold;
        boolean snapHeight = Math.abs(height - stickerHeight) <= snapThreshold;
        // Width wins over height, and the scale is uniform so the aspect ratio is kept. For
        // example, an item width of 200 and a sticker width of 190 give a scale of about 1.053 on
        // both axes.
        if (snapWidth) {
            float scale = width / stickerWidth;
            moveMatrix.postScale(scale, scale, center.x, center.y);
            return true;
        } else if (snapHeight) {
            float scale = height / stickerHeight;
            moveMatrix.postScale(scale, scale, center.x, center.y);
            return true;
        }
        // Returns false here even though the translation and rotation above are already applied to
        // moveMatrix.
        return false;
    }

    @Override
    public boolean canUndo() {
        return historyIndex >= 0;
    }

    @NonNull
    public PointF getCenterPoint() {
        if (currentSticker == null) {
            centerPoint.set(0, 0);
            return centerPoint;
        }
        currentSticker.getPivot(centerPoint);
        srcPoint[0] = centerPoint.x;
        srcPoint[1] = centerPoint.y;
        // The pivot in sticker coordinates is mapped through moveMatrix into view coordinates.
        moveMatrix.mapPoints(dstPoint, srcPoint);
        centerPoint.set(dstPoint[0], dstPoint[1]);
        return centerPoint;
    }

    public final Bitmap flipBitmap(Bitmap image) {
        // A mutable copy is needed to back the Canvas, and the source bitmap is left unchanged.
        Bitmap flipped = image.copy(image.getConfig(), true);
        Matrix matrix = new Matrix();
        // Mirror horizontally. Scaling by -1 maps x to -x, and the translation shifts it back into
        // range. With width 100, x = 10 maps to 90.
        matrix.setScale(-1, 1);
        matrix.postTranslate(image.getWidth(), 0);
        Canvas canvas = new Canvas(flipped);
        // Clear the copy so its pixels don't show through transparent areas of the mirrored
        // drawing.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(image, matrix, new Paint());
        return flipped;
    }

    @Override
    public void moveBackward() {
        int id = -1;
        for (int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i) == currentSticker) {
                id = i;
                break;
            }
        }
        // Index 0 is already the backmost, and -1 means the current sticker is not in the list.
        if (id <= 0) return;
        Collections.swap(stickers, id, id - 1);
        invalidate();
    }

    public final void startOffsetAnimation() {
        offsetAnimator.setDuration(300L);
        offsetAnimator.addUpdateListener(animation -> {
            int value = animatedValue = (Integer) animation.getAnimatedValue();
            offset = offsetBase - value;
            invalidate();
        });
        offsetAnimator.start();
    }

    // Snap mode: 1 = vertical, 2 = horizontal, 3 = both axes.
    public final boolean onMoveGesture(MotionEvent event, float cx, float cy, float ox, float oy) {
        // Each axis snaps independently when the center is within snapThreshold of the target on
        // that axis. The both-axes case is checked first so it takes precedence.
        boolean clampX = Math.abs(cx - ox) <= snapThreshold, clampY = Math.abs(cy - oy) <= snapThreshold;
        if (clampX && clampY) {
            snapState.lastY = oy;
            snapState.lastX = ox;
            moveMatrix.postTranslate(ox - cx, oy - cy);
            // The down anchor and downMatrix are rebased only on entering a new snap mode.
            // Repeated events in the same mode keep measuring from the original anchor.
            if (snapState.mode != 3) {
                snapState.mode = 3;
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(moveMatrix);
            }
            return true;
        } else if (clampY) {
            snapState.lastY = oy;
            moveMatrix.postTranslate(0, oy - cy);
            if (snapState.mode != 1) {
                snapState.mode = 1;
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(moveMatrix);
            }
            return true;
        } else if (clampX) {
            snapState.lastX = ox;
            moveMatrix.postTranslate(ox - cx, 0);
            if (snapState.mode != 2) {
                snapState.mode = 2;
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(moveMatrix);
            }
            return true;
        }
        return false;
    }

    @Override
    public void resetEditor() {
        // The instanceof check already excludes null.
        if (currentSticker != null && currentSticker instanceof ImageLayer) {
            ((ImageLayer) currentSticker).resetState();
            invalidate();
        }
        // History is cleared even when no image layer is selected.
        history.clear();
        savedStates.clear();
        pendingState = null;
    }

    @Override
    public boolean moveNext() {
        // Redo stops at the last history entry. A historyIndex of -1 means before the first entry,
        // where canUndo is false.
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

    @Override
    public int indexOfSticker(Sticker sticker) {
        if (sticker == null) {
            return -1;
        }
        return stickers.indexOf(sticker);
    }

    @Override
    @NonNull
    public StickerHost addSticker(@NonNull final Sticker sticker) {
        if (!sticker.topSticker()) {
            selectedSticker = sticker;
        }
        boolean find = false;
        for (int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i).CHARSET_NAME == 3) {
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

    @Nullable
    public Handle findHandle() {
        Sticker sticker = selectedSticker;
        if (sticker == null) {
            return null;
        }
        if (sticker.topSticker()) {
            if (!(selectedSticker instanceof BitmapChangeListener)) {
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

    @Override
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
        guidePaint.setColor(Color.parseColor(StringCodec.decode("")));
        canvas.drawCircle(scaleFactor, baseScale - graffitiMode, actionState / 2 + layerId, guidePaint);
        guidePaint.setColor(Color.WHITE);
        canvas.drawCircle(scaleFactor, baseScale - graffitiMode, actionState / 2, guidePaint);
    }


    @Override
    public void onStickerChanged(Sticker sticker) {
        postInvalidate();
    }

    @Override
    public boolean applyFrame(int mode, int ratioX, int ratioY, int flags) {
        return setFrame(mode, ratioX, ratioY, flags);
    }

    public final void drawVerticalLine(Canvas canvas, float x) {
        canvas.drawLine(x, 0, x, getHeight(), handler);
    }

    public void restartLoad() {
        label = getContext().getResources().getString(R.string.rr);
        deleteIcon = ContextCompat.getDrawable(getContext(), R.drawable.aw7);
        deleteIcon2 = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8t), 0);
        deleteIcon2.downX(new DeleteAction());
        closeAnimator = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8t), 0);
        closeAnimator.downX(new BaseCallback());
        itemListener = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8y), 3);
        itemListener.downX(new ItemAction());
        initialMode = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8v), 2);
        initialMode.downX(new ModeAction());
        flipIcon = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8w), 2);
        flipIcon.downX(new FlipAction());
        matrix = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8u), 1);
        matrix.downX(new Callback2());
        editType = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8z), 1);
        editType.downX(new EditAction());
        cancelable = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8x), 1);
        cancelable.downX(new CancelAction());
    }

    @Override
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
        Sticker sticker = selectedSticker;
        if (sticker == null) {
            scale = 0f;
        } else {
            // Reports 0 when no sticker is selected, so callers cannot tell that case from a zero
            // scale.
            scale = sticker.getScaleFor(drawMatrix);
        }
        return scale;
    }
    public float downX3;

    public void drawSticker(Canvas canvas, Sticker sticker) {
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
            if (sticker instanceof TextSticker) {
                TextSticker sticker1 = (TextSticker) sticker;
                sticker1.setInvalidateListener(() -> invalidate());
                if (sticker1.getMode() == 0) {
                    borderPaint2.setColor(borderColor);
                } else {
                    borderPaint2.setColor(activeColor);
                }
            } else {
                borderPaint2.setColor(borderColor);
            }

            // The four edges join corners 1-2, 1-3, 2-4 and 4-3, so corners 1/4 and 2/3 are
            // diagonal pairs.
            canvas.drawLine(x1, y1, x2, y2, borderPaint2);
            canvas.drawLine(x1, y1, x3, y3, borderPaint2);
            canvas.drawLine(x2, y2, x4, y4, borderPaint2);
            canvas.drawLine(x4, y4, x3, y3, borderPaint2);
        }
        if (drawBorder) {
            float rotation = angleBetween(x4, y4, x3, y3);
            // Handles are recomputed on every draw before they are placed on their corners.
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
            if (deleteIconEnable) {
                if (enableDoubleClickTip && sticker instanceof EditableSticker) {
                    if (handles.size() > 0) {
                        // The delete button is left out when CHARSET_NAME is 1 or INSTANCE is 3,
                        // 6, 7 or 8. Otherwise it is centred on edge 1-2.
                        boolean b = sticker.getListener().CHARSET_NAME != 1;
                        if (b) {
                            switch (sticker.getListener().INSTANCE) {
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

    @Override
    public void refresh2() {
        if (topSticker != null) {
            topSticker.onChange();
            invalidate();
        }
    }

    public final boolean isTouchInCenter(MotionEvent event, float x, float y) {
        return isTouchInBounds(event, x, y, getWidth() / 2f, getHeight() / 2f);
    }

    public void scaleAndRotate(@Nullable Sticker sticker, @NonNull MotionEvent event) {
        if (sticker == null) {
            return;
        }
        float dist = distance(centerPoint.x, centerPoint.y, event.getX(), event.getY());
        float a = angleBetween(centerPoint.x, centerPoint.y, event.getX(), event.getY());
        // The floor is 1.5 × baseScale2 over the sticker's shorter original side, capped at 1. For
        // example, baseScale2 = 40 on a 200×100 sticker gives 60 / 100 = 0.6.
        minScale = Math.min(1f, baseScale2 * 3f / 2f / Math.min(sticker.getOriginalWidth(), sticker.getOriginalHeight()));
        float v = getMatrixScale(savedMatrix);

        // Once the saved scale is at the floor, only dragging farther from the centre than at
        // touch-down changes the matrix.
        if (dist > downX3 || v > minScale) {
            // Each move starts again from the matrix saved at touch-down, so scale and rotation do
            // not build up across move events.
            drawMatrix.set(savedMatrix);
            float scale = dist / downX3;
            // Clamps so the result never goes below the floor. With v = 0.8, minScale = 0.6 and a
            // raw scale of 0.5, the product 0.4 is raised by using 0.6 / 0.8 = 0.75.
            if (v * scale < minScale) {
                scale = minScale / v;
            }
            drawMatrix.postScale(scale, scale, centerPoint.x, centerPoint.y);
            // Rotates by the angle the finger has swept around the centre since touch-down, not by
            // its absolute angle.
            drawMatrix.postRotate(a - scrollDelta, centerPoint.x, centerPoint.y);
            updateHandles();
            selectedSticker.setBaseMatrix(drawMatrix);
        }
    }

    @Override
    public TextSticker addBitmapSticker(Bitmap bitmap) {
        if (backgroundLayerMask == null) {
            BitmapSticker bitmapSticker = new BitmapSticker(new Options(), currentBitmap);
            bitmapSticker.getListener().handler = getBackgroundBitmapToCacheKey();
            bitmapSticker.setBaseMatrix(getImageMatrix());

            backgroundLayerMask = new TextSticker(bitmapSticker, new Options(), bitmap);
        } else {
            backgroundLayerMask.setBitmap(bitmap);
            backgroundLayerMask.setAdShown(false);
        }
        // Resets the matrix before aligning and scaling so that an earlier fit does not build up
        // on a reused mask.
        backgroundLayerMask.getMatrix().reset();
        alignSticker(backgroundLayerMask, 1);
        Rect stickerClipRect = getStickerClipRect();
        // Scaling is skipped when the clip rect has zero width.
        if (stickerClipRect.width() != 0) {
            float h = stickerClipRect.width() * 1f / bitmap.getWidth();
            float w = stickerClipRect.height() * 1f / bitmap.getHeight();
            // The smaller ratio fits the bitmap inside the clip rect and keeps its aspect. A
            // 1000×800 rect and a 500×200 bitmap give ratios 2 and 4, so the scale is 2.
            float min = Math.min(h, w);
            backgroundLayerMask.getMatrix().postScale(min, min, getWidth() / 2, getHeight() / 2);
        }
        selectedSticker = backgroundLayerMask;
        setSelectMode(1);
        invalidate();
        return backgroundLayerMask;
    }

    public void getStickerPoints(@Nullable Sticker sticker, @NonNull float[] dst) {
        if (sticker == null) {
            // Without a sticker, callers get all-zero corners.
            Arrays.fill(dst, 0f);
            return;
        }
        sticker.mapPoints(mappedPoints);
        sticker.getPoints(dst, mappedPoints);
    }

    @NonNull
    public PointF midPoint(@Nullable MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            // With fewer than two pointers the shared point is reset to (0, 0). The same instance
            // is always returned and overwritten on later calls.
            centerPoint.set(0f, 0f);
            return centerPoint;
        }
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        centerPoint.set(x, y);
        return centerPoint;
    }

    public boolean onActionDown(@NonNull MotionEvent event) {
        boolean currentSticker2 = false;
        downX = event.getX();
        downY = event.getY();
        activeHandle = findHandle();
        if (activeHandle != null) {
            if (hideControls && !isSupportedSticker(activeHandle)) {
                // An unsupported handle under hideControls leaves the touch unconsumed. downX and
                // downY have already been updated by then.
                return false;
            }
        }


        touchState = 1;

        clickTime = SystemClock.uptimeMillis();

        centerPoint = getDefaultPoint();
        // The distance and angle from the centre at touch-down are the reference values that
        // scaleAndRotate measures against.
        downX3 = distance(centerPoint.x, centerPoint.y, downX, downY);
        scrollDelta = angleBetween(centerPoint.x, centerPoint.y, downX, downY);
        if (activeHandle != null) {
            // State 3 marks a drag that started on a handle. Otherwise the state stays 1.
            touchState = 3;
            activeHandle.onActionDown(this, event);
        } else if (selectedSticker != null) {
            currentSticker2 = true;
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
        // Returns false only when neither a handle nor a selected sticker was hit.
        if (activeHandle == null && selectedSticker == null) {
            return currentSticker2;
        }
        return true;
    }
    public int layerMode;
    public float offsetX;
    public float offsetY;
    public StickerIcon primaryIcon;
    public BrushPath pendingPath;
    public LayerConfig layerConfig;
    public int brushWidth;
    public float lastScale;
    public float rotation;
    public int canvasWidth;
    public int canvasHeight;
    public ControlButton controlButton;
    public EditHelper editHelper;
    public ImageView.ScaleType imageScaleType;
    public Bitmap sourceBitmap;
    public StickerIcon secondaryIcon;
    public Bitmap maskBitmap;
    public boolean maskEnabled;
    public Paint dashPaint = new Paint();
    public float oldDistance;
    public float oldRotation;
    public Sticker touchedSticker;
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
        stickerRect = new Rect();
        selectedIndex = -1;
        matrixValues = new float[9];
        touchEnabled = true;
        layerDrawer = new app.editor.common.view.render.LayerDrawer();
        clipRect = new Rect();
        stickers = new ArrayList<>();
        strokePadding = app.editor.common.view.util.display.DisplayUtil.dp2px(CameraApp.getGlobalContext(),
                2.0F);
        drawState = 1;
        paths = new ArrayList<>();
        activePointerId = -1;
        pathAlpha = 0;
        alphaAnimator = ValueAnimator.ofInt(0,
                maxAlpha = BrushPath.getMaxAlpha());
        undonePaths = new ArrayList<>();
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
                if (StickerView.getBrushOffset(StickerView.this) == StickerView.getActiveOffset(StickerView.this)) {
                    // Start a new stroke at the previous point if none is in progress
                    if (StickerView.getCurrentPath(StickerView.this) == null) {
                        StickerView.setCurrentPath(StickerView.this,
                                new BrushPath(StickerView.getBrushColor(StickerView.this),
                                StickerView.getBrushSize(StickerView.this),
                                StickerView.getCurrentSticker(StickerView.this).getPathMode()));
                        StickerView.getCurrentPath(StickerView.this).path
                                .moveTo(StickerView.getLastX(StickerView.this),
                                StickerView.getLastY(StickerView.this) - StickerView.getBrushOffset(StickerView.this));
                    }
                    // Smooth the stroke with a quadratic curve through the midpoint
                    StickerView.getCurrentPath(StickerView.this).path
                            .quadTo((StickerView.getTouchX(StickerView.this) + StickerView.getLastX(StickerView.this)) / 2.0F,
                            (StickerView.getTouchY(StickerView.this) - StickerView.getBrushOffset(StickerView.this) * 2 + StickerView.getLastY(StickerView.this))
                            / 2.0F, StickerView.getTouchX(StickerView.this), StickerView.getTouchY(StickerView.this) - StickerView.getBrushOffset(StickerView.this));
                    StickerView.onPathChanged(StickerView.this);
                    StickerView self = StickerView.this;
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
                if (StickerView.getCurrentSticker(StickerView.this) instanceof TextSticker
                        || StickerView.getCurrentSticker(StickerView.this) instanceof DrawableSticker) {
                    StickerIcon icon = StickerView.this.findCurrentIcon();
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
                StickerIcon icon = StickerView.this.findCurrentIcon();
                if (icon != null && StickerView.getCurrentSticker(StickerView.this) != null) {
                    icon.onTap(StickerView.this, event);
                    return true;
                }
                if (!StickerView.isScaling(StickerView.this) && !StickerView.this.isLocked()) {
                    int oldMode = StickerView.getCurrentMode(StickerView.this);
                    Sticker current = StickerView.getCurrentSticker(StickerView.this);
                    int noHash = 0;
                    int oldHash = current != null
                            ? StickerView.getCurrentSticker(StickerView.this).hashCode() : 0;
                    Sticker touched = StickerView.this.findStickerAt();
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
        setLayerType(1, null);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        try {
            array = context.obtainStyledAttributes(set, com.filter.camera.lite.R.styleable.LayersEditView);
            showBorder = array.getBoolean(7, false);
            drawAllItems = array.getBoolean(6, false);
            singleTextColor = array.getBoolean(3, false);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(borderColor = array.getColor(1, ContextCompat.getColor(getContext(), R.color.c5)));
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setShadowLayer(4.0F, 0.0F, 0.0F,
                    Color.parseColor(app.editor.common.view.StringObfuscatorUtils.decode("")));
            borderPaint.setStrokeWidth(array.getDimensionPixelSize(2,
                    app.editor.common.tools.size.DensityUtil.dp2px(getContext(),
                    1.0F)));
            borderPaint.setAlpha(array.getInteger(0, 255));
            fillPaint.setAntiAlias(true);
            fillPaint.setColor(array.getColor(5, -1));
            fillPaint.setAlpha(array.getInteger(4, 255));
            textPaint.setAntiAlias(true);
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.c5));
            float textSize = TypedValue.applyDimension(2, 12.0F, getContext().getResources().getDisplayMetrics());
            textPaint.setTextSize(textSize);
            dashPaint.setStyle(Paint.Style.STROKE);
            dashPaint.setAntiAlias(true);
            dashPaint.setColor(-65536);
            dashPaint.setStrokeWidth(3.0F);
            DashPathEffect effect = new DashPathEffect(new float[]{5.0F, 5.0F, 5.0F, 5.0F}, 1.0F);
            dashPaint.setPathEffect(effect);
        } finally {
            if (array != null) {
                array.recycle();
            }
        }
        initDimens();
        initGraffitiView();
        restartLoad();
    }

    @Override
    public void setApplyTemplateFlag(boolean enabled) {
        app.editor.common.view.layers.ApplyHelper.drawBorder(this,
                enabled);
    }
}
