package collage.module.puzzle.feature.editor.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import collage.data.puzzle.material.background.model.BackgroundPic;

// The collage's background pictures of the material store, with each one's download progress; a tap picks one.
public class BackgroundPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(String remoteUrl, String type, int position, PicItem item, BackgroundPic record);
    }

    public static class PicItem {
        public String remoteUrl;
        public String type;
        public BackgroundPic record;
        public int progress = -1;
    }

    private final Context context;
    private final List<PicItem> items = new ArrayList<>();
    private OnItemClickListener listener;
    private int selected = -1;

    public BackgroundPicAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public Integer getSelected() {
        return selected;
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public void setProgress(PicItem item, int progress) {
        item.progress = progress;
        notifyItemChanged(items.indexOf(item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PicItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.progress >= 0 && item.progress < 100 ? item.progress + "%" : String.valueOf(position + 1));
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item.remoteUrl, item.type, position, item, item.record);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
