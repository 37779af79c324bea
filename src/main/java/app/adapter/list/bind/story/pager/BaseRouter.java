package app.adapter.list.bind.story.pager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.story.StoryItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// The story pager's pages: one full-page holder an item, found again by its position.
public final class BaseRouter extends RecyclerView.Adapter<DownloadResult> {
    public final Fragment fragment;
    public final Function0<?> onClose;
    public final ArrayList<Object> items = new ArrayList<>();
    public final SparseArray<DownloadResult> holders = new SparseArray<>();

    public BaseRouter(Fragment fragment, Function0<?> onClose) {
        this.fragment = fragment;
        this.onClose = onClose;
    }

    public final ArrayList<Object> getItems() {
        return items;
    }

    public final void setItems(List<?> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final Object getItem(int position) {
        return CollectionsKt.getOrNull(items, position);
    }

    public final DownloadResult getHolder(Integer position) {
        return position == null ? null : holders.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DownloadResult onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadResult(parent.getContext(), onClose);
    }

    @Override
    public void onBindViewHolder(DownloadResult holder, int position) {
        for (int i = holders.size() - 1; i >= 0; i--) {
            if (holders.valueAt(i) == holder) {
                holders.removeAt(i);
            }
        }
        holders.put(position, holder);
        Object item = items.get(position);
        if (item instanceof StoryItem) {
            holder.bind(((StoryItem) item).getUrl(), ((StoryItem) item).getCoverUrl());
        }
    }

    public final void release() {
        for (int i = 0; i < holders.size(); i++) {
            holders.valueAt(i).getPlayer().release();
        }
        holders.clear();
    }
}
