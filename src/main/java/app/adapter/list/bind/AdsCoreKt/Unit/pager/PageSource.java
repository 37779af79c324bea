package app.adapter.list.bind.AdsCoreKt.Unit.pager;

import java.util.List;

import app.model.list.list.list.source.ItemData;

// The pages of the pager (ResourceIds): one item each.
public final class PageSource {
    public final List<ItemData> items;

    public PageSource(List<ItemData> items) {
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public ItemData getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }
}
