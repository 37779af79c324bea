/*
 * Binds a list of TabItem entries to rows whose title and indicator reflect one selected position.
 * Rows are inflated and wrapped in TabItemHolder, which keeps the looked-up views.
 * setSelectedPosition notifies the item and triggers a full rebind, and onBindViewHolder then
 * marks only the row equal to selectedPosition.
 */
package app.adapter.list.bind.util.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.adapter.TabItem;
import app.adapter.list.bind.base.AbstractCacheBase;

public final class TabItemAdapter extends AbstractCacheBase<TabItem> {

    /**
     * -1 means no row is selected, so every row binds as unselected until setSelectedPosition
     * succeeds.
     */
    public int selectedPosition = -1;

    @Override
    public AbstractCacheBase.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = getInflater(context).inflate(R.layout.vp, parent, false);
        return new TabItemHolder(view);
    }


    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int value) {
        // A position with no data is ignored, which keeps the old selection and skips the notify.
        TabItem data = getData(value);
        if (data == null) {
            return;
        }
        data.onSelected();
        this.selectedPosition = value;
        // A full rebind is needed so that both the previously selected row and the new one redraw.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(AbstractCacheBase.ViewHolder holder, int position) {
        TabItem data = getData(position);
        if (data == null) {
            return;
        }
        TabItemHolder itemViewHolder = null;
        if (holder instanceof TabItemHolder) {
            itemViewHolder = (TabItemHolder) holder;
        }
        if (itemViewHolder != null) {
            TextView titleView = itemViewHolder.getTitleView();
            if (titleView != null) {
                titleView.setText(data.getTitle());
            }
            itemViewHolder.getTitleView().setSelected(this.selectedPosition == position);
            View indicatorView = itemViewHolder.getIndicatorView();
            if (indicatorView != null) {
                // Only the selected item shows its indicator
                indicatorView.setVisibility(this.selectedPosition == position ? 0 : 4);
            }
        }
    }
}
