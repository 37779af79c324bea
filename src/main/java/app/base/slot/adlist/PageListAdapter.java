package app.base.slot.adlist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.common.core.ui.LoadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// A list that is loaded in pages: its items, and, while more can be had, a request for the next page once the last row
// shows.
public abstract class PageListAdapter<T> extends RecyclerView.Adapter<AbstractCacheBase.ViewHolder> {
    private final List<T> items = new ArrayList<>();
    private Function0<Unit> loadMoreListener;
    private Function0<Unit> errorListener;
    private LoadState state = LoadState.NONE;

    public final T getData(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public final void setLoadMoreListener(Function0<Unit> listener) {
        loadMoreListener = listener;
    }

    // What to run to try a failed page again.
    public final void setErrorListener(Function0<Unit> listener) {
        errorListener = listener;
    }

    public final void setEmptyState(LoadState state) {
        this.state = state;
    }

    public final void addItems(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final void replaceItems(List<T> list) {
        items.clear();
        addItems(list);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AbstractCacheBase.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (position == items.size() - 1 && state == LoadState.HAS_MORE && loadMoreListener != null) {
            state = LoadState.NONE;
            holder.itemView.post(loadMoreListener::invoke);
        }
    }
}
