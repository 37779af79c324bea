package weltera;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.display.Dimensions;

// Spacing of the frame list: 2 dp on each side of a frame, so that each takes 64 dp.
public final class FrameItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(Dimensions.dp(2), 0, Dimensions.dp(2), 0);
    }
}
