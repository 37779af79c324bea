package app.gallery.select.grid.item;

import android.view.View;

import app.adapter.list.bind.base.AbstractCacheBase;
import app.gallery.select.grid.model.WatermarkLayer;

// The cell of the grid's camera entry: a tap asks the owner to take a picture at that position.
public final class MenuActionListener extends AbstractCacheBase.ViewHolder {
    public final MediaItemListener listener;

    public MenuActionListener(View itemView, MediaItemListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public void bind(WatermarkLayer layer, int position) {
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPreview(new java.util.ArrayList<>(), position);
            }
        });
    }
}
