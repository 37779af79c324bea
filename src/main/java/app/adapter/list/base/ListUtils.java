package app.adapter.list.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

// A list adapter over its items: onCreateItemViewHolder makes a row's holder and update fills it;
// every row is of type 1 unless the adapter tells it otherwise.
public abstract class ListUtils<T> extends BaseRecyclerAdapter {
    public final ArrayList<T> list = new ArrayList<>();

    public final ArrayList<T> getList() {
        return list;
    }

    public final T getData(int position) {
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    public final LayoutInflater getInflater(Context context) {
        return LayoutInflater.from(context);
    }

    public abstract ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void update(ViewHolder holder, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        update(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
