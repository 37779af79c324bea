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
}
