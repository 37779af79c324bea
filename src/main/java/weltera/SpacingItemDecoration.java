/*
 * Sets horizontal item offsets for a RecyclerView: the item at adapter position 0 gets the
 * configured spacing on its left, and the item at the last position gets it on its right.
 */
package weltera;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   public final int spacing;

   // Adds spacing left of the first item and right of the last one
   @Override
   public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
      super.getItemOffsets(rect, view, parent, state);
      // The adapter position, not the child's index among the views currently laid out, decides
      // which item is first or last.
      int index = parent.getChildAdapterPosition(view);
      // With a single item, only this branch runs, so that item gets left spacing but no right
      // spacing.
      if (index == 0) {
         rect.left = this.spacing;
      } else {
         RecyclerView.Adapter currentAdapter = parent.getAdapter();
         if (currentAdapter != null) {
            // Converts to a 1-based count. With 5 items, index 4 gives 5, which equals
            // getItemCount and marks the last item.
            int position = index + 1;
            RecyclerView.Adapter adapter = parent.getAdapter();
            Integer itemCount;
            if (adapter == null) {
               itemCount = null;
            } else {
               itemCount = adapter.getItemCount();
            }

            if (itemCount != null && position == itemCount) {
               rect.right = this.spacing;
            }
         }
      }

   }

   public SpacingItemDecoration(int spacing) {
      this.spacing = spacing;
   }
}
