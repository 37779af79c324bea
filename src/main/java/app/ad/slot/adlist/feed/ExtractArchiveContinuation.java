/*
 * Adds 10 dp of top spacing above adapter positions 0 and 1, the first row of the feed's
 * two-column grid, and leaves all other offsets unchanged.
 */
package app.ad.slot.adlist.feed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.image.common.util.ScreenUtils;

public final class ExtractArchiveContinuation extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Gives -1 for a view with no adapter position, which also passes the check below.
        int position = parent.getChildAdapterPosition(view);
        // Top spacing for the first row of the two-column grid
        if (position < 2) {
            outRect.top = ScreenUtils.dp2px(view.getContext(), 10.0F);
        }

    }
}
