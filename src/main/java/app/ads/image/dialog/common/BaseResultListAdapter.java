package app.ads.image.dialog.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

// The small lists of the result views: their items and their rows.
public abstract class BaseResultListAdapter<T> extends RecyclerView.Adapter<BaseResultListAdapter.ViewHolder> {
    private final List<T> items = new ArrayList<>();
    private LayoutInflater inflater;

    public final void setItems(List<? extends T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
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

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
