package app.main.common.app;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Space between the swatches of the colour list.
public final class SwatchSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SwatchSpacingDecoration(Context context) {
        space = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
    }
}
