/*
 * Looks up a title text view and an image view once from an item layout, so binding code can reuse
 * them without repeated lookups. A field is null if its id is absent from the layout.
 */
package app.adapter.list.bind.gallery.items;

import android.view.View;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;

public final class LabelViewHolder extends AbstractCacheBase.ViewHolder {
    public TextView titleView;
    /**
     * This is typed as a plain View, so callers must cast it to use image-specific methods.
     */
    public View imageView;

    public LabelViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.ay0);
        this.imageView = (itemView.findViewById(R.id.yi));
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final View getImageView() {
        return this.imageView;
    }
}
