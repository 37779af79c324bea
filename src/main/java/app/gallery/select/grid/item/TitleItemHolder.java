/*
 * Holds the title row of a recycler view list, looking up its text view once when the holder is
 * built and setting that view's text whenever a title is bound.
 */
package app.gallery.select.grid.item;

import android.view.View;
import android.widget.TextView;

import app.adapter.list.bind.base.AbstractCacheBase;
import com.nornevio.llmbzly.R;

public final class TitleItemHolder extends AbstractCacheBase.ViewHolder {
    public final TextView titleView = itemView.findViewById(R.id.titleView);

    public TitleItemHolder(View itemView, MediaItemListener media) {
        super(itemView);
    }

    public final void bindTitle(String title) {
        // The lookup yields null when the inflated layout has no view with this id, and binding
        // then does nothing.
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
