package app.feature.common.ui.template.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.feature.common.base.LoadStatus;
import app.feature.common.ui.bean.feed.FeedItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// The template feed's list: a title row (the keyword), the templates, and a foot row with the loading status. A tap
// on a template picks it and shares it; the foot row asks for the next page when more can come, loads again after an
// error, and the title row reloads the whole list.
public final class TemplateFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<FeedItem> items = new ArrayList<>();
    public ApiException page;
    public Function0<Unit> onRetry;
    public Function0<Unit> onCancel;
    public String keyword = "";
    public LoadStatus status = LoadStatus.LOADING;
    public boolean records;
    public int selectedIndex = -1;

    public final void attach(ApiException page) {
        this.page = page;
    }

    public final void setOnRetry(Function0<Unit> onRetry) {
        this.onRetry = onRetry;
    }

    public final void setOnCancel(Function0<Unit> onCancel) {
        this.onCancel = onCancel;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public final void setStatus(LoadStatus status) {
        this.status = status;
        notifyDataSetChanged();
    }

    public final void setRecords(boolean records) {
        this.records = records;
    }

    public final boolean isSelected() {
        return selectedIndex >= 0;
    }

    public final void updateList(List<FeedItem> list, boolean append) {
        if (!append) {
            items.clear();
            selectedIndex = -1;
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        if (position == 0) {
            row.setText(keyword);
            row.setOnClickListener(v -> {
                if (onCancel != null) onCancel.invoke();
            });
        } else if (position > items.size()) {
            row.setText(status.name());
            row.setOnClickListener(v -> {
                if (status == LoadStatus.ERROR && onRetry != null) {
                    onRetry.invoke();
                } else if (status == LoadStatus.COMPLETE && page != null) {
                    page.onRetry();
                }
            });
        } else {
            FeedItem item = items.get(position - 1);
            row.setText(item.name);
            row.setOnClickListener(v -> {
                selectedIndex = position - 1;
                if (page != null) page.loadCompleteData(item.name);
            });
        }
    }
}
