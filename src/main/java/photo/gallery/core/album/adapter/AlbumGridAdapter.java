package photo.gallery.core.album.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import photo.gallery.core.album.model.MediaEntry;

// The album grid: an optional header cell, then the pictures, three a row (the picked ones
// dimmed), with the ads across the whole row. A tap picks a picture while picking, else opens
// the pictures from it on; a long press is passed on.
public final class AlbumGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = 0;
    private static final int AD = 1;
    private static final int PICTURE = 2;
    private final AlbumGridListener listener;
    private final List<Object> items = new ArrayList<>();
    private List<Long> selectedIds = Collections.emptyList();
    private MediaEntry selectedItem;
    private View headerView;
    private Function1<? super Integer, Unit> onPositionChanged;

    public AlbumGridAdapter(AlbumGridListener listener) {
        this.listener = listener;
    }

    public void setOnPositionChanged(Function1<? super Integer, Unit> onPositionChanged) {
        this.onPositionChanged = onPositionChanged;
    }

    public void setSelectedIds(List<Long> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public void setSelectedItem(MediaEntry selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void submitList(List<?> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void release() {
        items.clear();
        headerView = null;
        onPositionChanged = null;
    }

    private int offset() {
        return headerView == null ? 0 : 1;
    }

    private MediaEntry entryAt(int position) {
        return (MediaEntry) items.get(position - offset());
    }

    public boolean isFullSpan(int position) {
        return getItemViewType(position) != PICTURE;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < offset()) {
            return HEADER;
        }
        return entryAt(position).isAd ? AD : PICTURE;
    }

    @Override
    public int getItemCount() {
        return items.size() + offset();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell;
        if (viewType == PICTURE) {
            cell = new ImageView(parent.getContext());
            ((ImageView) cell).setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
        } else {
            cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (onPositionChanged != null) {
            onPositionChanged.invoke(position);
        }
        int type = getItemViewType(position);
        if (type == HEADER) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            cell.removeAllViews();
            if (headerView.getParent() != null) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            cell.addView(headerView);
            cell.setOnClickListener(v -> listener.onHeaderClick());
            return;
        }
        if (type == AD) {
            return;
        }
        MediaEntry entry = entryAt(position);
        ImageView cell = (ImageView) holder.itemView;
        Glide.with(cell).load(entry.path).into(cell);
        cell.setAlpha(selectedIds.contains(entry.id) || entry == selectedItem ? 0.5f : 1f);
        cell.setOnClickListener(v -> onClick(holder.getAdapterPosition()));
        cell.setOnLongClickListener(v -> {
            listener.onItemLongClick(entry, holder.getAdapterPosition());
            return true;
        });
    }

    private void onClick(int position) {
        MediaEntry entry = entryAt(position);
        ArrayList<MediaEntry> pictures = new ArrayList<>();
        for (Object item : items) {
            if (!((MediaEntry) item).isAd) {
                pictures.add((MediaEntry) item);
            }
        }
        int index = pictures.indexOf(entry);
        if (!listener.isPickMode()) {
            listener.onPreviewClick(pictures, index);
        } else if (selectedIds.contains(entry.id)) {
            listener.onSelectedItemClick(entry, position);
        } else {
            listener.onItemSelected(pictures, index);
            listener.onItemClick(entry, position);
        }
    }
}
