/*
 * Shows Item entries as title rows and tracks one selected position. setSelectedPosition stores an
 * index and redraws the list; onBindViewHolder compares each row's index with it to set the
 * title's selected state and the marker.
 */
package app.adapter.list.bind.item.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;
import app.adapter.list.bind.item.Item;

public final class WatermarkLayer extends AbstractCacheBase<Item> {
    /**
     * Selected row index, -1 until a valid position is set, so no row matches and every marker
     * stays hidden.
     */
    public int PREF_RECORDS_KEY = -1;

    @Override
    public AbstractCacheBase.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater(parent.getContext()).inflate(R.layout.y7, parent,
                false);
        return new SelectableTitleHolder(view);
    }

    public final int getSelectedPosition() {
        return PREF_RECORDS_KEY;
    }

    public final void setSelectedPosition(int value) {
        Item item = getData(value);
        // An index with no item leaves the selection unchanged.
        if (item == null) return;
        item.select();
        this.PREF_RECORDS_KEY = value;
        // Every row is rebound, so the previously selected row also loses its marker.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AbstractCacheBase.ViewHolder viewHolder, int i) {
        Item item = getData(i);
        if (item == null) return;
        SelectableTitleHolder obj = viewHolder instanceof SelectableTitleHolder ? (SelectableTitleHolder) viewHolder : null;
        if (obj != null) {
            TextView titleView = obj.getTitleView();
            if (titleView != null) {
                titleView.setText(item.getTitle());
            }

            obj.getTitleView().setSelected(PREF_RECORDS_KEY == i);
            // the marker is only shown on the selected entry (4 = invisible)
            View markerView = obj.getMarkerView();
            if (markerView != null) {
                // With PREF_RECORDS_KEY 2, row 2 gets 0 (visible) and row 3 gets 4, which keeps
                // the marker's layout space.
                markerView.setVisibility(PREF_RECORDS_KEY == i ? 0 : 4);
            }

        }
    }
}
