/*
 * Lays out items in a line and smooth-scrolls a requested item to the center of the list, while
 * capping how often the same position may be requested in a row. smoothScrollToPosition keeps the
 * last position and a repeat counter, and every accepted request reuses the one
 * CenterSmoothScroller.
 */
package com.bramerel.edit.free.filter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class FilterCategoryLayoutManager extends LinearLayoutManager {
    public final CenterSmoothScroller scroller;
    public int lastPosition;
    public int scrollCount;
    public int maxRepeat;

    public FilterCategoryLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        scroller = new CenterSmoothScroller(context);
        maxRepeat = 4;
        // Adapter positions are never negative, so starting at -1 makes the first request count as
        // new, even for position 0.
        lastPosition = -1;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // With maxRepeat 4, requests for position 3 scroll on the 1st through 5th call (counter 0
        // to 4), and the 6th is dropped until a different position resets the counter.
        if (position == lastPosition && scrollCount == maxRepeat) {
            return;
        }
        if (position != lastPosition) {
            lastPosition = position;
            resetScrollCount();
        } else {
            scrollCount++;
        }
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public final void resetScrollCount() {
        scrollCount = 0;
    }

    public static final class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // Moves the view so that its center lines up with the center of the box.
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            int viewCenter = viewStart + (viewEnd - viewStart) / 2;
            int boxCenter = boxStart + (boxEnd - boxStart) / 2;
            // A view spanning 10..30 in a box spanning 0..100 gives centers 20 and 50, so the view
            // moves by +30; snapPreference is ignored.
            return boxCenter - viewCenter;
        }
    }
}
