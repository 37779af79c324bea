/*
 * An overlay that draws a bitmap into a centered rectangle shaped by a height/width ratio, then
 * clears a circle or a rotated band from that image so the area is left transparent. One finger
 * moves the cleared shape's center inside that rectangle. Two fingers also scale its size and
 * rotate the band. After a finger lifts, the effect hides 300 ms later. setRatio must run once the
 * view has a size, because it builds workRect and the radius limits from the current width and
 * height, and touch handling for types 101 and 102 reads workRect.
 */
package weltera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.nornevio.llmbzly.R;

public class BlurView extends FrameLayout {
    //图片高宽比
    public float ratio = 1.0f;
    /**
     * Area where the bitmap is drawn and where the center may move; null until updateWorkRect
     * runs, and rebuilt only after setRatio clears it.
     */
    public Rect workRect;
    //图片
    public Bitmap bitmap;
    //图片展示范围
    public Rect srcRect = new Rect();
    //裁剪范围
    public Rect clipRect = new Rect();
    //模糊中心
    public float centerX;
    public float centerY;
    //触摸点
    public float touchX;
    public float touchY;
    //圆半径
    public int radius = 0;
    //半径范围
    public int maxRadius;
    public int minRadius;
    //模糊效果
    public int blurType;
    //是否初始化
    public boolean needsInit = false;
    //默认半径
    public int defaultRadius;
    //缩放手势
    public double lastSpan;
    //线性模糊的宽度
    public int lineHeight = 100;
    //旋转角度
    public float angle;
    //最后一次开始角度
    public float initialAngle;
    //最后触摸类型
    public int lastAction;
    //模糊的展示
    public boolean enabled = false;
    //图像处理
    public PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    public Paint paint = new Paint();
    /**
     * Counts consecutive oversize single-finger jumps; reset only when a followed move lands
     * inside workRect.
     */
    public int moveCount = 0;

    public BlurView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; clearing this flag makes onDraw run.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Type 1 draws the whole image, 101 cuts a circle, 102 cuts a band, and each only while
        // enabled; 0 and any other value draw nothing.
        switch (blurType) {
            case 0:
                break;
            case 1:
                if (enabled) {
                    // The shared paint may still hold DST_OUT from a hole drawing, so it is reset
                    // to draw the image normally.
                    paint.setXfermode(null);
                    drawSource(canvas, paint);
                }
                break;
            case 101:
                if (enabled) {
                    drawCircleBlur(canvas);
                }
                break;
            case 102:
                if (enabled) {
                    drawLineBlur(canvas);
                }
                break;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public float getAngle() {
        return angle;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public int getRadius() {
        return radius;
    }

    public Rect getWorkRect() {
        return workRect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches pass to views beneath for types 0 and 1; every other type
        // consumes all events.
        if (blurType == 0 || blurType == 1) {
            return false;
        }
        // Read later by the delayed ACTION_UP callback to see whether any event arrived after the
        // lift.
        lastAction = event.getActionMasked();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                enabled = true;
                touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    //位移过大时需连续多次移动才跟随
                    if (!(Math.abs(touchY - event.getY()) > 80) && !(Math.abs(touchX - event.getX()) > 80)
                            || ++moveCount > 3) {
                        touchX = event.getX();
                        touchY = event.getY();
                        if (updateCenterIfInside(touchX, touchY)) {
                            invalidate();
                            moveCount = 0;
                        }
                    }
                } else if (event.getPointerCount() >= 2) {
                    //缩放和旋转
                    double scaleBy = pointerDistance(event);
                    touchX = (event.getX(0) + event.getX(1)) / 2f;
                    touchY = (event.getY(0) + event.getY(1)) / 2f;
                    if (updateCenterIfInside(touchX, touchY)) {
                        // Rotation is measured from initialAngle, so an angle kept from an earlier
                        // pinch carries on instead of snapping back.
                        angle = pointerAngle(event) - initialAngle;
                        // The span ratio scales the size, e.g. span 200 to 220 gives 1.1, so
                        // radius 150 becomes 165 before clamping. lastSpan only advances when the
                        // midpoint is inside workRect.
                        float scale = (float) (scaleBy / lastSpan);
                        switch (blurType) {
                            case 101:
                                setRadius((int) (getRadius() * scale));
                                break;
                            case 102:
                                setLineHeight((int) (getLineHeight() * scale));
                                break;
                        }
                        lastSpan = scaleBy;
                        invalidate();
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                if (null != moveListener) {
                    moveListener.onMove();
                }
                // The lambda reads lastAction when it runs, so a new touch within 300 ms keeps the
                // effect visible.
                postDelayed(() -> {
                    enabled = lastAction != MotionEvent.ACTION_UP;
                    invalidate();
                }, 300);

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() > 1) {
                    touchX = (event.getX(0) + event.getX(1)) / 2;
                    touchY = (event.getY(0) + event.getY(1)) / 2;
                    // Starting span for the ratio computed on the first two-finger move.
                    lastSpan = pointerDistance(event);
                    if (updateCenterIfInside(touchX, touchY)) {
                        // Zero marks an unset angle. Later pinches subtract the current angle so
                        // the band keeps its rotation.
                        if (initialAngle == 0) {
                            initialAngle = pointerAngle(event);
                        } else {
                            initialAngle = pointerAngle(event) - angle;
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Shows the new effect for 500 ms, then hides it.
     */
    public void setBlurType(int blurType) {
        applyBlurType(blurType, true);
    }

    public void setDefaultRadius(int defaultRadius) {
        this.defaultRadius = defaultRadius;
        this.radius = defaultRadius;
        // Band height starts at the circle's diameter.
        this.lineHeight = defaultRadius * 2;
    }

    public void setEnable(boolean enable) {
        enabled = enable;
    }

    public void setLineHeight(int lineHeight) {
        // The band's lower bound is minRadius, but its upper bound is twice maxRadius, e.g. width
        // 900 gives a band of 90 to 900.
        if (lineHeight < minRadius) {
            this.lineHeight = minRadius;
        } else if (lineHeight > maxRadius * 2) {
            this.lineHeight = maxRadius * 2;
        } else {
            this.lineHeight = lineHeight;
        }
        invalidate();
    }

    public OnMoveListener moveListener;

    public void setOnMoveListener(OnMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void setRadius(int radius) {
        // With width 900, values are clamped to 90..450. Before updateWorkRect sets the limits,
        // both are 0 and every value becomes 0.
        if (radius < minRadius) {
            this.radius = minRadius;
        } else if (radius > maxRadius) {
            this.radius = maxRadius;
        } else {
            this.radius = radius;
        }
        invalidate();
    }

    public void setRatio(float ratio) {
        // Makes updateWorkRect recompute the defaults and limits from the current width.
        needsInit = true;
        this.ratio = ratio;
        resetState();
        // Loaded only when no bitmap is held; after releaseBitmap, the next setRatio reloads it.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.a5i);
        }
        // Cleared so the rectangle is rebuilt for the new ratio.
        workRect = null;
        updateWorkRect();
    }

    public void resetState() {
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        touchX = centerX;
        touchY = centerY;
        radius = defaultRadius;
        lineHeight = radius * 2;
        angle = 0;
        initialAngle = 0;
        moveCount = 0;
        // Type 0 hides the effect and lets touches through until a type is set.
        blurType = 0;
    }

    //更新工作区域
    public final void updateWorkRect() {
        if (workRect == null) {
            workRect = new Rect();
            // If the view is relatively wider than the ratio, the rectangle takes the full height
            // and is centered horizontally. Otherwise it takes the full width. For example, a
            // 1000x800 view with ratio 1.0 gives 0.8 <= 1, so the rectangle runs from left 100 to
            // right 900.
            if ((getBottom() - getTop()) / (float) (getRight() - getLeft()) <= ratio) {
                workRect.left = (int) ((getWidth() - getHeight() / ratio) / 2.0f);
                workRect.right = (int) (getWidth() - (getWidth() - getHeight() / ratio) / 2.0f);
                workRect.top = 0;
                workRect.bottom = getHeight();
            } else {
                workRect.top = (int) ((getHeight() - getWidth() * ratio) / 2.0f);
                workRect.bottom = (int) (getHeight() - (getHeight() - getWidth() * ratio) / 2.0f);
                workRect.left = 0;
                workRect.right = getWidth();
            }
        }
        if (needsInit) {
            // All defaults derive from the width: radius w/3, band 2w/3, maximum w/2, minimum
            // w/10. setDefaultRadius assigns fields without clamping, so it can run before the
            // limits are set.
            setDefaultRadius(getWidth() / 3);
            centerX = getWidth() / 2;
            centerY = getHeight() / 2;
            touchX = centerX;
            touchY = centerY;
            maxRadius = getWidth() / 2;
            minRadius = getWidth() / 10;
            needsInit = false;
        }
    }

    //模糊效果，带动画
    public void applyBlurType(int type, boolean attachAnimation) {
        // With attachAnimation false, only the type changes and visibility is left as it is.
        blurType = type;
        if (attachAnimation) {
            enabled = true;
            invalidate();
            postDelayed(() -> {
                enabled = false;
                invalidate();
            }, 500);
        }
    }

    public final double pointerDistance(MotionEvent event) {
        // Distance between the first two pointers, e.g. dx 120 and dy 160 give 200.
        float dx = Math.abs(event.getX(0) - event.getX(1));
        float dy = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt(dx * dx + dy * dy);
    }

    public final float pointerAngle(MotionEvent event) {
        // Degrees of the vector from pointer 1 to pointer 0, in the range -180 to 180.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    public final boolean updateCenterIfInside(float x, float y) {
        // Coordinates are truncated, and Rect.contains excludes the right and bottom edges;
        // workRect must already exist.
        if (workRect.contains((int) x, (int) y)) {
            centerX = x;
            centerY = y;
            return true;
        } else {
            return false;
        }
    }

    public final void drawSource(Canvas canvas, Paint paint) {
        if (null == bitmap) {
            return;
        }
        // The whole bitmap is stretched into workRect, so its aspect ratio holds only when the
        // ratio matches.
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawBitmap(bitmap, srcRect, workRect, paint);
    }

    public final void drawCircleBlur(Canvas canvas) {
        // An offscreen layer confines DST_OUT to the image just drawn rather than the view's
        // background; restoreToCount composites it back.
        int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        paint.setXfermode(null);
        drawSource(canvas, paint);
        paint.setXfermode(clearXfermode);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius, paint);
        canvas.restoreToCount(saveCount);
    }

    public final void drawLineBlur(Canvas canvas) {

        // The band spans from -2 to 2 times the longer side, so it still crosses the whole view at
        // any rotation.
        int width = getWidth() > getHeight() ? getWidth() : getHeight();
        int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        paint.setXfermode(null);
        drawSource(canvas, paint);
        // The rotation is applied after the image is drawn, so only the band turns; restoreToCount
        // undoes it.
        canvas.rotate(angle, centerX, centerY);
        paint.setXfermode(clearXfermode);
        clipRect.set(-2 * width, (int) (centerY - lineHeight / 2), 2 * width, (int) (centerY + lineHeight / 2));
        canvas.drawRect(clipRect, paint);
        canvas.restoreToCount(saveCount);
    }

    //由复原数据恢复状态
    public void restoreState(int centerX, int centerY, int radius, int lineHeight, float angle) {
        this.centerX = centerX;
        this.centerY = centerY;
        // Zero keeps the current radius or band height, while the center and angle are always
        // overwritten.
        if (radius != 0) {
            this.radius = radius;
        }
        if (lineHeight != 0) {
            this.lineHeight = lineHeight;
        }
        this.angle = angle;
    }

    public void releaseBitmap() {
        if (bitmap != null) {
            // recycle frees the pixels; nulling the field makes drawSource skip drawing and lets
            // setRatio reload the image.
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Called on each finger lift while type 101 or 102 is active.
     */
    public interface OnMoveListener {
        void onMove();
    }
}
