package weltera;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import app.utils.display.Dimensions;

// The listener that a task pop-up is given (app.feature.common.task.config.MenuActionListener);
// and the frame picker's list of frames: each shows its picture once downloaded, the selected one
// marked, one being downloaded dimmed; a tap goes to the listener.
public final class Handle extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<BitmapChangeListener> items = new ArrayList<>();
    public int selectedGroup;
    public FrameItemClickListener listener;

    public final void setListener(FrameItemClickListener listener) {
        this.listener = listener;
    }

    public final void setSelectedGroup(int id) {
        this.selectedGroup = id;
        notifyDataSetChanged();
    }

    public final void setItems(List<BitmapChangeListener> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(Dimensions.dp(60), Dimensions.dp(60)));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BitmapChangeListener frame = items.get(position);
        ImageView image = (ImageView) holder.itemView;
        image.setImageBitmap(frame.isDownloaded() && (frame.item.getBitmap() != null || frame.isValid()) ? frame.item.getBitmap() : null);
        image.setBackgroundColor(ContextCompat.getColor(image.getContext(), frame.getId() == selectedGroup ? R.color.h8 : R.color.hi));
        image.setAlpha(frame.item.getCacheDirId() >= 0 ? 0.5f : 1f);
        image.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getBindingAdapterPosition());
            }
        });
    }
}
