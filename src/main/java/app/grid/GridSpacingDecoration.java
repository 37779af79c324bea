/*
 * Adds spacing around the items of a RecyclerView grid whose column count is held in includeEdge,
 * giving each column an equal share of the horizontal gap and optionally leaving out the bottom
 * gap for the first row.
 */
package app.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int bottomSpacing;
    public final int includeEdge;
    public final boolean includeEdge2;
    public final int spacing;

    public GridSpacingDecoration(int includeEdge, int bottomSpacing, int spacing) {
        this(includeEdge, bottomSpacing, spacing, false);
    }

    // Spreads the horizontal spacing evenly over the columns of the grid.
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 3 columns, position 4 falls in column 1. A column count of zero makes this modulo
        // throw.
        int column = position % this.includeEdge;
        // With spacing 30 and 3 columns, integer division gives left/right of 0/20, 10/10 and
        // 20/0, so each item loses 20 and neighbouring gaps add up to 30.
        outRect.left = (column * this.spacing) / this.includeEdge;
        outRect.right = this.spacing - (((column + 1) * this.spacing) / this.includeEdge);
        // When includeEdge2 is false, first-row items, whose position is below the column count,
        // get no bottom offset.
        if (this.includeEdge2) {
            outRect.bottom = this.bottomSpacing;
        } else if (position >= this.includeEdge) {
            outRect.bottom = this.bottomSpacing;
        }
    }

    public GridSpacingDecoration(int includeEdge, int bottomSpacing, int spacing, boolean includeEdge2) {
        this.includeEdge = includeEdge;
        this.bottomSpacing = bottomSpacing;
        this.spacing = spacing;
        this.includeEdge2 = includeEdge2;
    }
}
