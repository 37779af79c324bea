package app.adapter.list.bind.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

// The base of the simple list adapters: holds the items, gives the one at a position (or null)
// and an inflater for the holders' views. An adapter makes and binds its holders either itself or
// through the item-holder hooks.
public abstract class AbstractCacheBase<T> extends RecyclerView.Adapter<AbstractCacheBase.ViewHolder> {
    public final List<T> data = new ArrayList<>();

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final void setData(List<? extends T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public final T getData(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public final List<T> getDataList() {
        return data;
    }

    public ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException();
    }

    public void onBindItemHolder(ViewHolder holder, int position) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    public final LayoutInflater getInflater(Context context) {
        return LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
