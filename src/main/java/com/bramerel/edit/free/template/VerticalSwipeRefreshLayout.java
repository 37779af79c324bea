package com.bramerel.edit.free.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

// A pull-to-refresh layout that leaves sideways drags (the banners, the tag rows) to its children.
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    public final int touchSlop;
    public float startX;
    public float startY;
    public boolean sideways;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                sideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - startX);
                if (sideways || (dx > touchSlop && dx > Math.abs(event.getY() - startY))) {
                    sideways = true;
                    return false;
                }
                break;
            default:
                sideways = false;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
