/*
 * Gives only the first adapter item of a RecyclerView a left inset read from a dimension resource,
 * so the row starts indented while other items get no added offset.
 */
package app.feature.ImageLoader.PickerTheme.album;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

/**
 * Note：相册选择装饰 <p>
 */
public class AlbumSelectDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view with no bound adapter position yields RecyclerView.NO_POSITION (-1), which fails
        // the check below and gets no inset.
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == 0) {
            outRect.left = view.getContext().getResources().getDimensionPixelSize(R.dimen.album_select_rv_margin_left);
        }
    }
}
