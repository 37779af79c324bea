package app.ad.slot.adlist.feed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.slot.adlist.LoadMoreStatus;
import app.ui.slot.util.data.model.entity.adlist.FeedTemplate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// The template feed's list: a row a template (its title; a tap tells the click listener its key) and a last row that
// tells how loading more went. A tap on a failed last row loads again (refresh listener); with auto-load on, the last
// row coming into view while more can come asks for the next page (item load listener).
public final class Layer extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 1;

    private final List<FeedTemplate> data = new ArrayList<>();
    private LoadMoreStatus state = LoadMoreStatus.COMPLETE;
    private boolean autoLoad;
    private int pageIndex;
    private Function0<Unit> onItemLoadListener;
    private Function0<Unit> onRefreshListener;
    private Function1<String, Unit> onItemClickListener;

    public final void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final void setOnItemLoadListener(Function0<Unit> listener) {
        onItemLoadListener = listener;
    }

    public final void setOnRefreshListener(Function0<Unit> listener) {
        onRefreshListener = listener;
    }

    public final void setOnItemClickListener(Function1<String, Unit> listener) {
        onItemClickListener = listener;
    }

    public final void setData(List<FeedTemplate> templates) {
        data.clear();
        data.addAll(templates);
        notifyDataSetChanged();
    }

    public final void setLayoutState(LoadMoreStatus state) {
        this.state = state;
        notifyItemChanged(data.size());
    }

    public final FeedTemplate getData(int position) {
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setPadding(24, 24, 24, 24);
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setFullSpan(viewType == TYPE_FOOTER);
        text.setLayoutParams(params);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        FeedTemplate template = getData(position);
        if (template != null) {
            text.setText(template.getTitle());
            text.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.invoke(template.getTemplateKey());
                }
            });
            return;
        }
        text.setText(state == LoadMoreStatus.FAIL ? R.string.feed_load_failed
                : state == LoadMoreStatus.END ? R.string.feed_no_more : R.string.feed_load_more);
        text.setOnClickListener(v -> {
            if (state == LoadMoreStatus.FAIL && onRefreshListener != null) {
                state = LoadMoreStatus.COMPLETE;
                onRefreshListener.invoke();
            }
        });
        if (autoLoad && state == LoadMoreStatus.COMPLETE && !data.isEmpty() && onItemLoadListener != null) {
            text.post(onItemLoadListener::invoke);
        }
    }
}
