/*
 * Builds a list view holder that, when its item view carries staggered-grid layout params, makes
 * that item stretch across every column of the grid.
 */
package app.adapter.list.bind.holder.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.list.bind.base.AbstractCacheBase;

public final class FullSpanHolder extends AbstractCacheBase.ViewHolder {
	
	
    public FullSpanHolder(View view) {
        super(view);
        final ViewGroup.LayoutParams rawLp = itemView.getLayoutParams();
        final StaggeredGridLayoutManager.LayoutParams staggeredLp =
                rawLp instanceof StaggeredGridLayoutManager.LayoutParams ? (StaggeredGridLayoutManager.LayoutParams) rawLp : null;
        // Any other params type, or none at all, leaves the view unchanged, and the flag is set
        // only once, at construction.
        if (staggeredLp != null) {
            staggeredLp.setFullSpan(true);
        }
    }
}
