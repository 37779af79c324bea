package app.widget.core.core.core.list;

import app.module.core.feature.store.data.common.model.StoreItem;

// A material picked on a store page: the page's name, its category and the item.
public interface OnItemClickListener {
    void onItemClick(String pageName, int category, StoreItem item);
}
