/*
 * Turns vertical drags that start on the tab strip into nested-scroll events for an enclosing
 * nested-scrolling parent, while sideways swipes still reach the tabs. dispatchTouchEvent records
 * the touch-down point, then sorts each move as a horizontal swipe, a claimed vertical drag, or
 * too small to decide. Two flags hold that choice for the rest of the gesture, and every
 * touch-down clears them. The NestedScrollingChildHelper is created on first use, and every nested
 * call goes through it.
 */
package weltera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.NestedScrollingChildHelper;

import com.google.android.material.tabs.TabLayout;

import app.adapter.list.bind.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DraggableTabLayout extends TabLayout {
    /**
     * Compile-time false, so the debug log line never runs.
     */
    public static final boolean getTouchArea = false;
    public static final String getBaseBitmap = StringDecoder.jpegQuality("");
    /**
     * System touch slop in pixels; a movement must exceed it before it is treated as a swipe or a
     * drag.
     */
    public final int EMPTY_HOLDER;
    public NestedScrollingChildHelper TAG;
    /**
     * True once a vertical drag has been claimed; it stays set until the next touch-down.
     */
    public boolean DEBUG;
    /**
     * X of the touch-down; horizontal deltas are always measured from it.
     */
    public float cacheGroupsWithTime;
    /**
     * Y of the touch-down, then moved to the latest drag position so each drag step reports only
     * its new distance.
     */
    public float cacheJsonArray;
    /**
     * True once the gesture has been seen as a horizontal swipe; it then stays horizontal.
     */
    public boolean adEnabled;
    public DraggableTabLayout(Context context, AttributeSet attributeSet) {
        // The mask 4 makes the delegate substitute 0 for the style attribute and keep the given
        // attribute set.
        this(context, attributeSet, 0, 4, null);
    }
    public DraggableTabLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.EMPTY_HOLDER = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setNestedScrollingEnable(true);
        setTabRippleColor(null);
    }
    public DraggableTabLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker constructorDefaultsMarker) {
        // Bit 2 replaces the attribute set with null and bit 4 replaces the style with 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
    private final NestedScrollingChildHelper getScrollingChildHelper() {
        if (this.TAG == null) {
            this.TAG = new NestedScrollingChildHelper(this);
        }
        NestedScrollingChildHelper nestedScrollingChildHelper = this.TAG;
        Intrinsics.checkNotNull(nestedScrollingChildHelper);
        return nestedScrollingChildHelper;
    }
    private final void setNestedScrollingEnable(boolean z) {
        getScrollingChildHelper().setNestedScrollingEnabled(z);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // 0 is down, 1 is up and 2 is move; any other action goes straight to the tabs.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    float y = motionEvent.getY() - this.cacheJsonArray;
                    float x = motionEvent.getX() - this.cacheGroupsWithTime;
                    // A sideways move is passed on to the tabs and not claimed as a drag.
                    if (isHorizontalSwipe(y, x)) {
                        if (getTouchArea) {
                            Log.d(getBaseBitmap, StringDecoder.jpegQuality(""));
                        }
                        this.adEnabled = true;
                        super.dispatchTouchEvent(motionEvent);
                        return false;
                    } else if (!shouldIntercept(y, x)) {
                        // DEBUG is always false here, so the move is swallowed and not passed to
                        // the tabs.
                        return this.DEBUG;
                    } else {
                        // For example, a finger 30 px below the last recorded y gives
                        // startDragScroll(30).
                        startDragScroll((int) y);
                        this.cacheJsonArray = motionEvent.getY();
                        return true;
                    }
                }
            } else if (this.DEBUG) {
                // After a drag the up event is consumed, so the tabs never see it and no tab is
                // selected.
                return true;
            }
        } else {
            this.cacheGroupsWithTime = motionEvent.getX();
            this.cacheJsonArray = motionEvent.getY();
            this.DEBUG = false;
            this.adEnabled = false;
        }
        return super.dispatchTouchEvent(motionEvent);
    }
    public final boolean shouldIntercept(float f, float f2) {
        // With a slop of 8, dy 12 and dx 5 start a drag, but dy 12 and dx 15 do not.
        return this.DEBUG || (Math.abs(f) > ((float) this.EMPTY_HOLDER) && Math.abs(f) > Math.abs(f2));
    }
    public final boolean startNestedScrollCompat(int i, int i2) {
        return getScrollingChildHelper().startNestedScroll(i, i2);
    }
    public final boolean isHorizontalSwipe(float f, float f2) {
        if (this.DEBUG) {
            return false;
        }
        // Horizontal only when dx exceeds the slop and half of dx exceeds dy: dx 20 passes with dy
        // 9 but fails with dy 11.
        boolean z = Math.abs(f2) > ((float) this.EMPTY_HOLDER) && ((float) 0.5f) * Math.abs(f2) > Math.abs(f);
        if (this.adEnabled || z) {
            return true;
        }
        return false;
    }
    public final void startDragScroll(int i) {
        // Axis 2 is the vertical axis and type 0 is touch input; this is called on every drag
        // step, not only the first.
        startNestedScrollCompat(2, 0);
        // The whole distance goes out as unconsumed vertical scroll with the sign flipped, so a
        // downward finger move asks the parent to scroll by a negative amount.
        dispatchNested(0, 0, 0, -i, null, 0);
        this.DEBUG = true;
    }
    public final boolean dispatchNested(int i, int i2, int i3, int i4, int[] iArr, int i5) {
        return getScrollingChildHelper().dispatchNestedScroll(i, i2, i3, i4, iArr, i5);
    }
}
