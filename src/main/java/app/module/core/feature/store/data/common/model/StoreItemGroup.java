package app.module.core.feature.store.data.common.model;

import java.util.List;

// Materials of a store page under one heading (none for a plain list).
public final class StoreItemGroup {
    public final String title;
    public final List<? extends StoreItem> items;

    public StoreItemGroup(String title, List<? extends StoreItem> items) {
        this.title = title;
        this.items = items;
    }
}
