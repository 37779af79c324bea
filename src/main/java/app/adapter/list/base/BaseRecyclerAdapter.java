package app.adapter.list.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// The base of the list adapters whose holders are its ViewHolder.
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
