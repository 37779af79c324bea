package app.gallery.select.grid.holder;

import android.view.View;

import app.adapter.list.bind.base.AbstractCacheBase;

// A grid cell that binds by its position alone.
public abstract class IndexedViewHolder extends AbstractCacheBase.ViewHolder {
    public IndexedViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(int position);
}
