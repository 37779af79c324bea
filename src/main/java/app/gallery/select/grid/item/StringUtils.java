package app.gallery.select.grid.item;

import android.view.View;
import android.widget.TextView;

import app.common.select.adapter.AbstractCacheBase;
import app.gallery.select.grid.ResourceIds;
import app.gallery.select.grid.model.MediaItem2;

public final class StringUtils extends AbstractCacheBase.ViewHolder {
    /**
     * Looked up once at construction; null when the item layout has no view with this id.
     */
    public final TextView titleView = itemView.findViewById(ResourceIds.titleView);

    public StringUtils(View itemView, MediaItem2 media) {
        super(itemView);
    }

    public final void bindTitle(String title) {
        // Layouts without a title view are skipped.
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
