/*
 * Draws a before/after divider over a source bitmap that the user can drag sideways, and hands a
 * masked copy of the source to a callback. setSourceBitmap places the thumb and mask rectangles
 * from the measured view size, so it needs layout first. onTouchEvent stores each horizontal move
 * in dragOffset. onDraw then applies that move to both rectangles, builds the masked bitmap, draws
 * the divider line, thumb and handles, and resets the move to zero. The view canvas receives only
 * the divider, thumb and handles; the masked bitmap reaches only the callback.
 */
package weltera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nornevio.llmbzly.R;

import com.jd.ad.sdk.device.DisplayUtils;
import app.base.core.graphics.drawable.BitmapLoader;
import app.adapter.list.bind.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A compare(前后对比) view
 */
public final class ComparePhotoView extends View {
    /**
     * Receives maskBitmap after each redraw; the same bitmap instance is passed every time and is
     * overwritten by the next frame.
     */
    public Function1<? super Bitmap, Unit> onBitmapCallBack;

    static {
        StringDecoder.decode("");
    }

    public final Function1<Bitmap, Unit> getOnBitmapCallBack() {
        return (Function1<Bitmap, Unit>) this.onBitmapCallBack;
    }

    public final void setOnBitmapCallBack(Function1<? super Bitmap, Unit> callBack) {
        this.onBitmapCallBack = callBack;
    }

    /**
     * Created once, sized from the source bitmap present on the first drawMaskedBitmap call; later
     * source bitmaps reuse it at that size.
     */
    public Bitmap maskBitmap;

    public Bitmap sourceBitmap;

    public Canvas maskCanvas;

    public Bitmap thumbBitmap;

    /**
     * a rectangle for drag area.
     */
    public final RectF leftRect;

    /**
     * 当前x坐标
     */
    public float lastX;

    /**
     * x轴偏移量
     */
    public float dragOffset;

    /**
     * 是否被拖动中
     */
    public boolean dragging;  // 用于标记是否正在拖动

    public float bottomMargin;  // margin insets to bottom

    public int lineColor;

    public float lineWidth;

    public Bitmap leftHandle;

    public float leftHandleX;

    public float leftHandleY;

    public Bitmap rightHandle;

    public float rightHandleX;

    public float rightHandleY;

    /**
     * Mask rectangle in view pixels: it starts at the divider, extends one full view width to the
     * right over the full height, and moves with the thumb.
     */
    public final RectF cancelButton;

    public final Paint paint;

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(final MotionEvent e) {
        if (this.sourceBitmap == null) {
            return super.onTouchEvent(e);
        } else {
            if (e != null) {
                float x = e.getX();
                float y = e.getY();
                switch (e.getAction()) {
                    // Other actions, such as cancel, leave dragging as it is.
                    default:
                        break;
                    // ACTION_DOWN: a drag starts only inside the thumb's horizontal span;
                    // otherwise View's default handling decides the result and lastX is not
                    // updated.
                    case 0: // 触碰
                        if (this.containsX(x, y)) {
                            this.dragging = true;
                        } else {
                            this.dragging = false;
                            return super.onTouchEvent(e);
                        }
                        break;
                    case 1: // 触碰结束离开
                        this.dragging = false;
                        break;
                    // ACTION_MOVE: the move since the last event is kept only if the thumb centre
                    // stays between lineWidth and the measured width. Example: centre 540, lastX
                    // 500 and x 530 give dx 30 and a new centre of 570, which is kept and applied
                    // on the next draw. A rejected move still updates lastX, so that motion is
                    // dropped, and if several moves arrive before one draw, only the latest is
                    // kept.
                    case 2: //触碰移动
                        if (this.dragging) {
                            float dx = x - this.lastX;
                            float newCenterX = this.leftRect.centerX() + dx;
                            if (newCenterX >= this.lineWidth && newCenterX <= this.getMeasuredWidth()) {
                                this.dragOffset = dx;
                                this.invalidate();
                            }
                        }
                        break;
                }

                // Updated for every handled event, so the next move is measured from here.
                this.lastX = x;
            }

            // Claims the whole gesture once a source bitmap exists, even for a null event.
            return true;
        }
    }

    /**
     * Must run after measurement, with thumbBitmap set. Example with a 1080x1920 view, a 96px-wide
     * thumb and a 96px bottom margin: the thumb rectangle becomes 492,1728 to 588,1776, whose
     * height is half the thumb width. The mask rectangle becomes 540,0 to 1620,1920, so the mask
     * starts at the divider at x 540.
     */
    public final void setSourceBitmap(final Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
        int viewWidth = this.getMeasuredWidth();
        int viewHeight = this.getMeasuredHeight();
        int thumbBitmapWidth = this.thumbBitmap.getWidth();
        RectF thumbRect = this.leftRect;
        float viewTotalWidth = (float) viewWidth;
        float viewTotalHeight = (float) viewHeight;
        thumbRect.set(viewTotalWidth / (float) 2 - (float) thumbBitmapWidth / (float) 2, viewTotalHeight * 1.0F - this.bottomMargin - (float) thumbBitmapWidth, viewTotalWidth / 2.0F + (float) thumbBitmapWidth / 2.0F, viewTotalHeight * 1.0F - this.bottomMargin - (float) thumbBitmapWidth / 2.0F);
        this.cancelButton.set(0.5F * viewTotalWidth, 0.0F, 1.5F * viewTotalWidth, viewTotalHeight);
        this.postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.sourceBitmap == null) {
            return;
        }
        this.drawMaskedBitmap(canvas);
        this.drawDivider(canvas);
        this.drawHandles(canvas);
        // Resetting after drawing means each touch move shifts the rectangles once; without it
        // every redraw would keep moving them.
        this.dragOffset = 0.0F;
    }

    public final void drawHandles(Canvas canvas) {
        if (canvas != null) {
            canvas.drawBitmap(this.leftHandle, this.leftHandleX, this.leftHandleY, this.paint);
            // The right handle's x is measured inward from the right edge by rightHandleX.
            canvas.drawBitmap(this.rightHandle, this.getMeasuredWidth() - this.rightHandle.getWidth() - this.rightHandleX, this.rightHandleY, this.paint);
        }
    }

    public final void drawDivider(Canvas canvas) {
        if (canvas != null) {
            // Clears the SRC_IN mode left by drawMaskedBitmap, so the line, the thumb and the
            // later handles draw normally.
            this.paint.setXfermode(null);
            RectF thumbRect = this.leftRect;
            // Applies the pending touch move to the thumb; the divider line follows the thumb's
            // centre.
            thumbRect.left = thumbRect.left + this.dragOffset;
            thumbRect.right = thumbRect.right + this.dragOffset;
            this.paint.setColor(this.lineColor);
            this.paint.setStrokeWidth(this.lineWidth);
            canvas.drawLine(this.leftRect.centerX(), 0.0F, this.leftRect.centerX(), (float) this.getMeasuredHeight() * 1.0F, this.paint);
            canvas.drawBitmap(this.thumbBitmap, this.leftRect.left, this.leftRect.top, this.paint);
        }
    }

    /**
     * Only the thumb's horizontal span is tested and y is unused, so a press at any height within
     * those columns starts a drag.
     */
    public final boolean containsX(float x, float y) {
        float left = this.leftRect.left;
        float right = this.leftRect.right;
        return x >= left && x < right;
    }

    /**
     * 绘制遮罩
     *
     * @param canvas
     */
    public final void drawMaskedBitmap(Canvas canvas) {
        // Builds the masked copy in source-bitmap pixels: clear the mask, fill the mask rectangle,
        // then SRC_IN keeps source pixels only where the mask has alpha.
        if (canvas != null && this.sourceBitmap != null) {

            /* ---------------- 1️⃣ 还原 PorterDuff 状态 ---------------- */
            this.paint.setXfermode(null);
            /* ----------------  2️⃣ 准备 maskBitmap ---------------- */
            // 确保 sourceBitmap 支持 Alpha
            this.sourceBitmap.setHasAlpha(true);
            // 第一次调用时创建
            if (this.maskBitmap == null) {
                this.maskBitmap = Bitmap.createBitmap(
                        this.sourceBitmap.getWidth(),
                        this.sourceBitmap.getHeight(),
                        Bitmap.Config.ARGB_8888
                );
                // 擦成全透明
                this.maskBitmap.eraseColor(Color.TRANSPARENT);
            }
            // Bound to maskBitmap once and reused for every frame.
            if (this.maskCanvas == null) {
                this.maskCanvas = new Canvas(this.maskBitmap);
            }
            Canvas maskCanvas = this.maskCanvas;

            /* ----------------  3️⃣ 清除旧内容 ---------------- */
            maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            /* ----------------  4️⃣ 在 maskBitmap 上画蒙版 ---------------- */
            this.cancelButton.left += this.dragOffset;
            this.cancelButton.right += this.dragOffset;
            // The fill uses the paint's current colour: lineColor, left by the previous
            // drawDivider, or the default black on the first frame. Its alpha sets how much of the
            // source survives. The rectangle's view-pixel coordinates are used unscaled as bitmap
            // pixels.
            maskCanvas.drawRect(this.cancelButton, this.paint);
            /* ----------------  5️⃣ 让 sourceBitmap 只保留与 mask 交集部分 ---------------- */
            this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            this.paint.setFilterBitmap(false);
            // The source is drawn unscaled at the origin, so it lines up pixel for pixel with the
            // mask.
            maskCanvas.drawBitmap(this.sourceBitmap, 0.0F, 0.0F, this.paint);

            /* ----------------6️⃣ 回传裁好的图 ---------------- */
            Function1<Bitmap, Unit> callBack = this.getOnBitmapCallBack();
            if (callBack != null) {
                callBack.invoke(this.maskBitmap);
            }
        }
    }

    /**
     * Bit 2 of flags drops attrs and bit 4 forces defStyleAttr to 0.
     */
    public ComparePhotoView(Context context, AttributeSet attrs, int defStyleAttr, int flags, DefaultConstructorMarker constructorDefaultsMarker) {
        this(context, (flags & 2) != 0 ? (AttributeSet) null : attrs, (flags & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Loads resource defaults and converts dp sizes to pixels, then overrides them from the
     * styleable attributes; each attribute read falls back to the current value, truncated to
     * whole pixels.
     */
    public ComparePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.thumbBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.aee);
        this.leftRect = new RectF();
        this.bottomMargin = DisplayUtils.dpToPx(context, 32.0F);
        // -1 as an ARGB int is opaque white.
        this.lineColor = -1;
        this.lineWidth = DisplayUtils.dpToPx(context, 1.0F);
        this.leftHandle = BitmapFactory.decodeResource(context.getResources(), R.drawable.aed);
        this.leftHandleX = DisplayUtils.dpToPx(context, 11.0F);
        this.leftHandleY = DisplayUtils.dpToPx(context, 27.0F);
        this.rightHandle = BitmapFactory.decodeResource(context.getResources(), R.drawable.aec);
        this.rightHandleX = DisplayUtils.dpToPx(context, 11.0F);
        this.rightHandleY = DisplayUtils.dpToPx(context, 27.0F);
        this.cancelButton = new RectF();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.paint = paint;
        // Attributes are read only when the view is inflated with an attribute set.
        TypedArray typedArray = attrs != null ? context.obtainStyledAttributes(attrs, com.filter.camera.lite.R.styleable.ComparePhotoView) : null;
        if (typedArray != null) {
            Drawable drawable = typedArray.getDrawable(4);
            if (drawable != null) {
                Bitmap bitmap = BitmapLoader.drawableToBitmap(drawable);
                if (bitmap != null) {
                    leftHandle = bitmap;
                }
            }

            leftHandleX = (float) typedArray.getDimensionPixelSize(5, (int) this.leftHandleX) * 1.0F;
            leftHandleY = (float) typedArray.getDimensionPixelSize(6, (int) this.leftHandleY) * 1.0F;
            Drawable drawable1 = typedArray.getDrawable(4);
            if (drawable1 != null) {
                Bitmap bitmap = BitmapLoader.drawableToBitmap(drawable1);
                if (bitmap != null) {
                    rightHandle = bitmap;
                }
            }

            rightHandleY = (float) typedArray.getDimensionPixelSize(9, (int) this.rightHandleY) * 1.0F;
            rightHandleX = (float) typedArray.getDimensionPixelSize(8, (int) this.rightHandleX) * 1.0F;
            lineColor = typedArray.getColor(0, this.lineColor);
            lineWidth = (float) typedArray.getDimensionPixelSize(1, (int) this.lineWidth) * 1.0F;
            Drawable drawable2 = typedArray.getDrawable(2);
            if (drawable2 != null) {
                Bitmap bitmap = BitmapLoader.drawableToBitmap(drawable2);
                if (bitmap != null) {
                    thumbBitmap = bitmap;
                }
            }

            bottomMargin = (float) typedArray.getDimensionPixelSize(3, (int) this.bottomMargin) * 1.0F;
            // Returns the TypedArray for reuse; this must come after the last read.
            typedArray.recycle();
        }

    }

    public ComparePhotoView(Context context, AttributeSet attrs) {
        // Passes flag 4, so defStyleAttr is always 0 while attrs are kept.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }
}
