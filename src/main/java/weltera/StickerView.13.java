package weltera;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.nornevio.llmbzly.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;

import app.editor.common.view.layers.ApplyTemplateView;

public class StickerView extends AppCompatImageView implements ApplyTemplateView {
    public int layerMode;
    public String label;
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
    public Paint bitmapPaint;
    public ImageView.ScaleType imageScaleType;
    public Bitmap sourceBitmap;
    public ColorFilter colorFilter;
    public StickerIcon secondaryIcon;
    public Bitmap maskBitmap;
    public boolean maskEnabled;
    public int touchCount = 0;
    public final Paint borderPaint = new Paint();
    public final Paint fillPaint = new Paint();
    public Paint textPaint = new Paint();
    public Paint dashPaint = new Paint();
    public final float[] pointBuffer;
    public PointF midPoint;
    public float oldDistance;
    public float oldRotation;
    public int touchMode;
    public Sticker touchedSticker;
    public long lastClickTime;
    public long downTime;
    public int minClickDelay;
    public final Rect stickerRect;
    public int selectedIndex;
    public final float[] matrixValues;
    public boolean touchEnabled;
    public Rect clipRect;
    public final List<Sticker> stickers;
    public final int strokePadding;
    public int drawState;
    public List<BrushPath> paths;
    public int activePointerId;
    public int pathAlpha;
    public int maxAlpha;
    public ValueAnimator alphaAnimator;
    public List<BrushPath> undonePaths;
    public GestureDetector.SimpleOnGestureListener gestureListener;
    public final Matrix moveMatrix;
    public float upperLimitX;
    public float lowerLimitX;
    public float upperLimitY;
    public float lowerLimitY;
    public final int touchSlop;
    public boolean showBorder;
    public boolean drawAllItems;
    public final boolean singleTextColor;
    public int borderColor;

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
