package app.gallery.ImageLoader.PickerTheme.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.base.AbstractCacheBase;
import app.core.lib.common.ImageLoadHelper;
import app.gallery.ImageLoader.PickerTheme.model.MediaItem2;

/**
 * The portrait picker's grid: a cell per picture, the picked ones and the one in hand covered; a
 * tap picks, a long press opens the pictures from there, a picture that fails to load is told.
 */
public final class AlbumAdapter extends AbstractCacheBase<Object> {
    public final AdapterCallback callback;
    public final List<Long> ids = new ArrayList<>();
    public MediaItem2 current;

    public AlbumAdapter(AdapterCallback callback) {
        this.callback = callback;
    }

    public void setIds(List<Long> ids) {
        this.ids.clear();
        this.ids.addAll(ids);
    }

    public void setListener(MediaItem2 current) {
        this.current = current;
    }

    public void setItems(List<? extends Object> items) {
        setData(items);
    }

    private ArrayList<MediaItem2> pictures() {
        ArrayList<MediaItem2> pictures = new ArrayList<>();
        for (Object item : data) {
            if (item instanceof MediaItem2) {
                pictures.add((MediaItem2) item);
            }
        }
        return pictures;
    }

    @Override
    public ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater(parent.getContext()).inflate(R.layout.adapter_item_album_photo, parent, false));
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        MediaItem2 item = (MediaItem2) getData(position);
        ImageView icon = holder.itemView.findViewById(R.id.img_item_icon);
        ImageLoadHelper.load(icon, item.URL_FORMAT, 0, 0, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.onLoadFailed(item, position);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }, false, false);
        holder.itemView.findViewById(R.id.fl_cover_view).setVisibility(item == current || ids.contains(item.getKey()) ? 0 : 8);
        holder.itemView.setOnClickListener(v -> callback.onItemClick(item, position));
        holder.itemView.setOnLongClickListener(v -> {
            ArrayList<MediaItem2> pictures = pictures();
            callback.onItemsLoaded(pictures, pictures.indexOf(item));
            return true;
        });
    }
}
