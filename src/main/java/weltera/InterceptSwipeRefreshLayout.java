/*
 * Makes the pull-to-refresh layout stop intercepting a gesture once it turns out to be horizontal,
 * so children that scroll sideways keep it. A down event records the start point. A move event
 * compares distances from that point with the touch slop and, if the gesture is horizontal, sets a
 * flag that blocks interception until the next up or cancel. Other events go to the normal refresh
 * logic, and any exception it throws becomes "not intercepted".
 */
package weltera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class InterceptSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Y of the touch-down.
     */
    public float CACHE_KEY_PREFIX;
    /**
     * True once the current gesture has been judged horizontal.
     */
    public boolean LAST_CLEAN_TIME_KEY;
    /**
     * System touch slop in pixels.
     */
    public int LAST_UPDATE_KEY;
    /**
     * X of the touch-down.
     */
    public float URL_FORMAT;
    public InterceptSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.LAST_UPDATE_KEY = ViewConfiguration.get(context).getScaledTouchSlop();
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean z = false;
        switch (motionEvent.getAction()) {
            case 0:
                this.LAST_CLEAN_TIME_KEY = false;
                this.URL_FORMAT = motionEvent.getX();
                this.CACHE_KEY_PREFIX = motionEvent.getY();
                break;
            case 1:
                this.LAST_CLEAN_TIME_KEY = false;
                break;
            case 2:
                if (this.LAST_CLEAN_TIME_KEY) {
                    return false;
                }
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                float dy = y - this.CACHE_KEY_PREFIX;
                int signum = dy < 0.0f ? -1 : dy == 0.0f ? 0 : 1;
                float abs = Math.abs(x - this.URL_FORMAT);
                float abs2 = Math.abs(y - this.CACHE_KEY_PREFIX);
                // Horizontal drags are left to the children for the rest of the gesture.
                if (abs > ((float) this.LAST_UPDATE_KEY) && abs > abs2) {
                    this.LAST_CLEAN_TIME_KEY = true;
                    return false;
                }
            // A non-horizontal move falls through to this case; the flag is already false there,
            // so clearing it changes nothing and the move still reaches the refresh logic.
            case 3:
                this.LAST_CLEAN_TIME_KEY = false;
                break;
        }
        try {
            return super.onInterceptTouchEvent(motionEvent);
        } catch (Exception e) {
            // A failing superclass check counts as not intercepting.
            return z;
        }
    }
}
