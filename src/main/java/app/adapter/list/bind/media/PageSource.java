package app.adapter.list.bind.media;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

// The pictures (addresses, files or URIs) that the media pager pages through.
public final class PageSource {
    public final List<Object> items = new ArrayList<>();

    public PageSource(List<?> items) {
        this.items.addAll(items);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return CollectionsKt.getOrNull(items, position);
    }
}
