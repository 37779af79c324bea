package app.ad.slot.adlist.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.util.List;

import app.ui.adapter.base.model.BaseCallback;

// The home header's tag row: each tag's name (with its count of new templates), the current one
// selected; a tap tells the header which tag was picked.
public class BannerAd extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<BaseCallback> tags;
    public OnItemClick onItemClick;

    public BannerAd(List<BaseCallback> tags) {
        this.tags = tags;
    }

    public void setOnItemClick(OnItemClick listener) {
        onItemClick = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_tag, parent, false);
        view.findViewById(R.id.iv_tag_cover).setVisibility(View.GONE);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseCallback tag = tags.get(position);
        TextView name = holder.itemView.findViewById(R.id.tv_tag_name);
        name.setText(tag.selected > 0 ? tag.name + " " + tag.selected : tag.name);
        holder.itemView.setSelected(tag.first);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}
