package app.ui.base.common.misc.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// A space of the given pixels below each row of a list but the last.
public final class UnitedStoriesVerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public UnitedStoriesVerticalSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        outRect.bottom = adapter != null && position < adapter.getItemCount() - 1 ? space : 0;
    }
}
