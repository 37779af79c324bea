package app.widget.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

// A guide bubble laid over an activity: the screen is dimmed but for a light cut of the given shape
// around the guided view, the inflated content shows beside it; a touch removes it when it may be
// cancelled (outside the content only when outside touches are allowed).
@SuppressLint("ViewConstructor")
public final class BubbleGuide extends FrameLayout {
    public final Activity activity;
    public final Paint dimPaint = new Paint();
    public final Paint cutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public BubbleShape shape = BubbleShape.RECTANGLE;
    public Rect target = new Rect();
    public ArrowSide arrowSide = ArrowSide.BOTTOM;
    public Anchor anchor = Anchor.CENTER;
    public boolean cancelable;
    public boolean outsideTouchable;
    public boolean fullscreen;
    public View content;

    public interface OnInflateListener {
        void onInflated(View guide);
    }

    public BubbleGuide(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        dimPaint.setColor(0x99000000);
        cutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        RectF cut = new RectF(target);
        if (shape == BubbleShape.CIRCLE) {
            canvas.drawCircle(cut.centerX(), cut.centerY(), Math.max(cut.width(), cut.height()) / 2f, cutPaint);
        } else {
            float radius = shape == BubbleShape.ROUNDED_RECTANGLE ? Math.min(cut.width(), cut.height()) / 4f : 0f;
            canvas.drawRoundRect(cut, radius, radius, cutPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && cancelable) {
            Rect inside = new Rect();
            boolean onContent = content != null && content.getGlobalVisibleRect(inside)
                    && inside.contains((int) event.getRawX(), (int) event.getRawY());
            if (onContent || outsideTouchable) {
                remove();
            }
        }
        return true;
    }

    // Lays the guide over the activity's content (or its whole window when full screen).
    public void display() {
        ViewGroup root = fullscreen ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        if (root != null && getParent() == null) {
            root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void remove() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isAttached() {
        return isAttachedToWindow();
    }

    public static final class Builder {
        public final BubbleGuide guide;
        public int layoutRes;
        public OnInflateListener onInflate;
        public boolean visible = true;
        public int gravity = Gravity.NO_GRAVITY;

        public Builder(Activity activity) {
            guide = new BubbleGuide(activity);
        }

        public Builder inflate(int layoutRes, OnInflateListener onInflate) {
            this.layoutRes = layoutRes;
            this.onInflate = onInflate;
            return this;
        }

        public Builder setShape(BubbleShape shape) {
            guide.shape = shape;
            return this;
        }

        // The guided view by its centre and size.
        public Builder setRect(int centerX, int centerY, int width, int height) {
            guide.target = new Rect(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
            return this;
        }

        public Builder setArrowSide(ArrowSide arrowSide) {
            guide.arrowSide = arrowSide;
            return this;
        }

        // Drops the content of an earlier build.
        public Builder clear() {
            guide.removeAllViews();
            guide.content = null;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            guide.cancelable = cancelable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            guide.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setFullscreen(boolean fullscreen) {
            guide.fullscreen = fullscreen;
            return this;
        }

        public Builder setAnchor(Anchor anchor) {
            guide.anchor = anchor;
            return this;
        }

        // Whether the guide shows once displayed.
        public Builder show(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        // Inflates the content over the guide at the given gravity; the inflate listener then lays
        // out its parts around the guided view.
        public BubbleGuide build() {
            if (layoutRes != 0) {
                guide.content = LayoutInflater.from(guide.activity).inflate(layoutRes, guide, false);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(guide.content.getLayoutParams());
                params.gravity = gravity;
                guide.addView(guide.content, params);
                if (onInflate != null) {
                    onInflate.onInflated(guide.content);
                }
            }
            guide.setVisibility(visible ? VISIBLE : GONE);
            return guide;
        }
    }
}
