package app.module.core.feature.store.page.common;

import java.util.ArrayList;
import java.util.List;

import app.event.core.ReloadCallback;
import app.module.core.feature.store.config.PageConfig;
import app.module.core.feature.store.data.common.model.StoreItem;
import app.module.core.feature.store.data.common.model.StoreItemGroup;
import app.widget.core.core.core.list.OnItemClickListener;

// What one store page shows: its materials by group, the picked one, a heading line; its page redraws on each change.
public final class StorePageModel {
    public final int id;
    public final String title;
    public final boolean itemClick;
    public PageConfig pageConfig;
    public OnItemClickListener listener;
    public String key;
    public final List<StoreItemGroup> groups = new ArrayList<>();
    public boolean content = true;
    public String selectedId;
    public String header;
    public String reloadKey;
    public ReloadCallback reloadCallback;
    public Runnable onChanged;

    public StorePageModel(int id, String title, boolean itemClick) {
        this.id = id;
        this.title = title;
        this.itemClick = itemClick;
    }

    public void setCategories(PageConfig pageConfig) {
        this.pageConfig = pageConfig;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setReloadListener(String key, ReloadCallback callback) {
        reloadKey = key;
        reloadCallback = callback;
    }

    public void update(List<? extends StoreItem> items, boolean isContent) {
        groups.clear();
        groups.add(new StoreItemGroup(null, items));
        content = isContent;
        changed();
    }

    public void setItems(List<StoreItemGroup> items, boolean append) {
        if (!append) groups.clear();
        groups.addAll(items);
        content = true;
        changed();
    }

    public void bind(Integer pageSize, Integer currentPage, String langCode, StoreItem item) {
        updateTitle(item == null ? null : item.id);
    }

    public void updateTitle(String itemId) {
        selectedId = itemId;
        changed();
    }

    public void clearTitle(String itemId) {
        updateTitle(null);
    }

    public void setCount(String title, int count) {
        header = title + " " + count;
        changed();
    }

    public void setInfo(String interval, String info) {
        header = info + " " + interval;
        changed();
    }

    public void reset(ReloadCallback callback) {
        reloadCallback = callback;
    }

    public void reset() {
        groups.clear();
        changed();
    }

    public void refresh() {
        if (reloadCallback != null) reloadCallback.onReload(reloadKey);
    }

    public void reload() {
        changed();
    }

    // Group headings (String) and materials (StoreItem), in order.
    public List<Object> rows() {
        List<Object> rows = new ArrayList<>();
        for (StoreItemGroup group : groups) {
            if (group.title != null) rows.add(group.title);
            rows.addAll(group.items);
        }
        return rows;
    }

    public void click(StoreItem item) {
        if (itemClick && listener != null) listener.onItemClick(key, id, item);
    }

    private void changed() {
        if (onChanged != null) onChanged.run();
    }
}
