package app.feature.core.ui.share.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.common.lib.util.model.item.ListItem;
import app.feature.core.base.TipState;

// The save page's content list: its rows, with the save's tip on the first.
public final class ShareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ListItem> items = new ArrayList<>();
    private TipState tip;

    public final ListItem getData(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public final void setData(List<ListItem> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public final void addData(List<ListItem> data) {
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public final void insertAt(ListItem item, int position) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public final void removeAt(ListItem item, int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public final void updateTip(TipState state) {
        tip = state;
        notifyItemChanged(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position).getData()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
