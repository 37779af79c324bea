/*
 * ViewPager whose paging is switched by scanScroll, which starts false; while it is false the
 * pager neither intercepts nor handles touches.
 */
package weltera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以开关滑动 viewpager
 */
public class ScanScrollViewPager extends ViewPager {
    public boolean scanScroll = false;

    public ScanScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scanScroll && safeInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scanScroll && super.onTouchEvent(event);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    /**
     * An IllegalArgumentException from ViewPager's interception is swallowed and treated as not
     * intercepting.
     */
    public final boolean safeInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException ignored) {
        }
        return false;
    }
}
