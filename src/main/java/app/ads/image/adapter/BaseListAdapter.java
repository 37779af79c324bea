package app.ads.image.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The lists of the image pages: the items, their rows made by the subclass, and a tap on a row told to the listener
// with the row's view and position.
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.ItemHolder> {
    private final List<T> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Function2<? super View, ? super Integer, Unit> onTapListener;

    public abstract ItemHolder createItemHolder(ViewGroup parent, int viewType);

    public abstract void bindItemHolder(ItemHolder holder, int position);

    public final List<T> getItems() {
        return items;
    }

    public final void setItems(List<? extends T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final void submitList(List<? extends T> list) {
        setItems(list);
    }

    public final T getData(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public final LayoutInflater getInflater(Context context) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        return inflater;
    }

    public final void setOnTapListener(Function2<? super View, ? super Integer, Unit> listener) {
        onTapListener = listener;
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        holder.itemView.setOnClickListener(view -> {
            if (onTapListener != null) {
                onTapListener.invoke(view, holder.getBindingAdapterPosition());
            }
        });
        bindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
