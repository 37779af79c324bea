package app.media.ImageLoader.PickerTheme.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.base.AbstractCacheBase;
import app.core.lib.common.ImageLoadHelper;
import app.media.ImageLoader.PickerTheme.model.MediaItem;

/**
 * The media picker's grid: a cell per picture, numbered in the order the pictures were picked; a
 * tap opens the picture, a long press selects it, the check box picks it.
 */
public final class ApiException extends AbstractCacheBase<MediaItem> {
    public final MediaItem2 listener;
    public final List<Long> ids = new ArrayList<>();

    public ApiException(MediaItem2 listener) {
        this.listener = listener;
    }

    public void setIds(List<Long> ids) {
        this.ids.clear();
        this.ids.addAll(ids);
    }

    public void selectItem(MediaItem item) {
        if (item != null && !ids.contains(item.getKey())) {
            ids.add(item.getKey());
            notifyDataSetChanged();
        }
    }

    public void appendItems(List<? extends MediaItem> items) {
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater(parent.getContext()).inflate(R.layout.adapter_item_album_photo, parent, false));
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        MediaItem item = getData(position);
        ImageView icon = holder.itemView.findViewById(R.id.img_item_icon);
        ImageLoadHelper.load(icon, item.URL_FORMAT, 0, 0, null, false, false);
        int index = ids.indexOf(item.getKey());
        TextView check = holder.itemView.findViewById(R.id.tv_check_value);
        check.setText(index < 0 ? "" : String.valueOf(index + 1));
        check.setBackgroundResource(index < 0 ? R.drawable.ic_album_select_state_normal : R.drawable.bg_circle_red);
        holder.itemView.findViewById(R.id.check_view).setOnClickListener(v -> listener.onItemChecked(item, position));
        holder.itemView.setOnClickListener(v -> listener.onItemClick(new ArrayList<>(data), position));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(item, position);
            return true;
        });
    }
}
