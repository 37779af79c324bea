package app.module.base.common.filter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.image.adapter.BaseListAdapter;
import app.module.base.common.data.category.model.CategoryItem;

// The filter editor's category tabs: one name a tab, the selected one marked.
public final class FilterTabsAdapter extends BaseListAdapter<CategoryItem> {
    public int selectedPosition;

    @Override
    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        TextView tab = new TextView(parent.getContext());
        tab.setPadding(24, 12, 24, 12);
        return new ItemHolder(tab);
    }

    @Override
    public void bindItemHolder(ItemHolder holder, int position) {
        TextView tab = (TextView) holder.itemView;
        tab.setText(getData(position).getName());
        tab.setSelected(position == selectedPosition);
        tab.setTextColor(position == selectedPosition ? Color.rgb(30, 111, 217) : Color.GRAY);
    }

    public final void selectItem(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }
}
