package app.ad.slot.adlist.feed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.base.ScreenUtil;

public final class ExtractArchiveContinuation extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Top spacing for the first row of the two-column grid
        if (position < 2) {
            outRect.top = (int) ScreenUtil.dp(view.getContext(), (float) 10.0F);
        }

    }
}
