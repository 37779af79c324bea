package com.music;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The row of music pieces; the selected one is marked. A tap hands the row and its position on.
public final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion();
    static int selectedIndex;

    private final List<MusicItem> items = new ArrayList<>();
    private Function2<? super View, ? super Integer, Unit> onItemClick;

    public static final class Companion {
        public void setSelectedIndex(int index) {
            selectedIndex = index;
        }
    }

    public void setOnItemClickListener(Function2<? super View, ? super Integer, Unit> listener) {
        onItemClick = listener;
    }

    public void setItems(List<? extends MusicItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public Object getData(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setCurrent(MusicItem item) {
        select(item);
    }

    public void select(MusicItem item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            selectedIndex = index;
            notifyDataSetChanged();
        }
    }

    public void insert(MusicItem item, int position) {
        items.add(Math.max(0, Math.min(position, items.size())), item);
        notifyDataSetChanged();
    }

    public void update(MusicItem item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_item, parent, false);
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        row.setText(items.get(position).name);
        row.setSelected(position == selectedIndex);
        row.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke(v, holder.getBindingAdapterPosition());
            }
        });
    }
}
