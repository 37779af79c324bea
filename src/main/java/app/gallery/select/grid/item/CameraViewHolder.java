package app.gallery.select.grid.item;

import android.view.View;

import app.adapter.list.bind.base.AbstractCacheBase;

// The grid's camera cell: a tap asks the owner to take a picture (a preview of no item).
public final class CameraViewHolder extends AbstractCacheBase.ViewHolder {
    public final MediaItemListener listener;

    public CameraViewHolder(View itemView, MediaItemListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public void bind() {
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPreview(new java.util.ArrayList<>(), -1);
            }
        });
    }
}
