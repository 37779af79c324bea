package app.adapter.list.bind.item.grid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.adapter.list.bind.video.Item;
import kotlin.jvm.functions.Function2;

// The grid of a category's videos: each cell shows the video's cover; a click goes to the listener.
public final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Item> items = new ArrayList<>();
    public Function2 onItemClick;

    public final void setOnItemClick(Function2 listener) {
        onItemClick = listener;
    }

    public final void refreshItems(ArrayList<Item> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final Object getData(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView cover = new ImageView(parent.getContext());
        cover.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getResources().getDisplayMetrics().widthPixels / 2));
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(cover) { };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Glide.with(holder.itemView).load(items.get(position).getCoverUrl()).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.invoke(v, holder.getBindingAdapterPosition());
                }
            }
        });
    }
}
