/*
 * Sectioned RecyclerView adapter that shows images grouped into sections, one section per entry in
 * KEY_TAG, and loads each section's images lazily. onLoadSection runs HeaderFragment.loadImages in
 * the background with the entry's key. On the UI thread it then stores the list in URL_FORMAT
 * under the section index, where getItemCount, binding and clicks read it. Clicks keep a single
 * selection: the tapped item is marked, the previous one is cleared, the affected sections are
 * refreshed and Callback2 is told. setItems must be called before sections can be counted, titled
 * or loaded.
 */
package app.adapter.list.bind.album.picker.section;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import weltera.AdapterBase;

import bolts.Task;

import com.nornevio.llmbzly.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.AppContextHolder;
import app.adapter.list.bind.ImageLoader;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.grid.AdEventListener;
import app.adapter.list.bind.grid.AlbumViewHolder;
import app.adapter.list.bind.grid.HeaderFragment;

public final class ResourceIds extends AdapterBase.SectionedAdapter {
    public static final String PREF_RECORDS_KEY;
    public static final boolean CHECK_KEY_FORMAT = false;
    /**
     * Section entries; each supplies the header title and the key used to load that section's
     * images.
     */
    public List<? extends AdEventListener> KEY_TAG;
    /**
     * Loaded items keyed by the section index as a decimal string, e.g. "3" for section 3; a
     * section with no entry reports zero items.
     */
    public HashMap<String, List<AlbumViewHolder>> URL_FORMAT;
    /**
     * Section of the currently selected item, -1 until the first selection.
     */
    public int LAST_UPDATE_KEY;
    /**
     * Currently selected item, cleared when another item is chosen.
     */
    public AlbumViewHolder LAST_CLEAN_TIME_KEY;
    public Callback2 CACHE_KEY_PREFIX;

    static {
        PREF_RECORDS_KEY = StringDecoder.jpegQuality("");
    }

    public ResourceIds() {
        this.URL_FORMAT = new HashMap<>();
        this.LAST_UPDATE_KEY = -1;
    }

    @Override
    public int getSectionCount() {
        // A null or empty list gives zero sections.
        return (this.KEY_TAG == null || this.KEY_TAG.isEmpty()) ? 0 : this.KEY_TAG.size();
    }

    @Override
    public int getItemCount(int section) {
        // The key is built with String.valueOf, matching the put in onLoadSection.
        List<AlbumViewHolder> columns = URL_FORMAT.get(String.valueOf(section));
        return columns == null ? 0 : columns.size();
    }

    @Override
    public View onCreateSectionHeader(ViewGroup parent, int section) {
        View header = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.a7a, parent, false);
        TextView titleView = header.findViewById(R.id.b3z);
        // The zero check keeps a null or empty KEY_TAG from being indexed.
        String title = getSectionCount() == 0 ? "" : KEY_TAG.get(section).getTitle();
        titleView.setText(title);
        return header;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.a77, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(int section, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof ImageViewHolder) {
            List<AlbumViewHolder> columns = URL_FORMAT.get(String.valueOf(section));
            AlbumViewHolder item = columns == null ? null : columns.get(position);
            // Sections not yet loaded are skipped, leaving the holder as inflated.
            if (item == null) {
                return;
            }
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            // 使用 Glide 加载图片
            RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = Glide
                    .with(holder.itemView.getContext())
                    .load(ImageLoader.formatUrl(item.getUrl()))
                    .centerCrop()
                    .dontAnimate();
            requestBuilder.into(imageHolder.getImageView());
            // Selection visuals are reapplied on every bind, so a recycled holder never keeps
            // another item's state.
            imageHolder.setSelectedState(item.isSelected());
        }
    }

    @Override
    public void onItemClick(int section, int position) {
        List<AlbumViewHolder> columns = URL_FORMAT.get(String.valueOf(section));
        AlbumViewHolder item = columns == null ? null : columns.get(position);
        if (item == null) {
            return;
        }
        // Tapping an already selected item does nothing: no flag change, refresh or callback.
        if (item.isSelected()) {
            return;
        }
        if (Objects.equals(LAST_CLEAN_TIME_KEY, item)) {
            return;
        }

        // Both flags change before the refresh below, so the rebind shows the new state.
        item.setSelected(true);
        if (LAST_CLEAN_TIME_KEY != null) {
            LAST_CLEAN_TIME_KEY.setSelected(false);
        }

        // A selection within the same section refreshes it once; otherwise both sections refresh,
        // e.g. a previous pick in section 1 and a tap in section 3 refresh sections 1 and 3.
        if (section == LAST_UPDATE_KEY) {
            notifySectionChanged(section);
        } else {
            notifySectionChanged(LAST_UPDATE_KEY);
            notifySectionChanged(section);
        }

        // Recorded after the refresh so the next click can clear this item.
        LAST_CLEAN_TIME_KEY = item;
        LAST_UPDATE_KEY = section;
        if (CACHE_KEY_PREFIX != null) {
            CACHE_KEY_PREFIX.onItemSelected(item, position);
        }
    }

    @Override
    public void onLoadSection(int section) {
        if (CHECK_KEY_FORMAT) {
            Log.d(
                    PREF_RECORDS_KEY,
                    StringDecoder.jpegQuality("") + section +
                            StringDecoder.jpegQuality("") + KEY_TAG.get(section).getTitle()
            );
        }
        // KEY_TAG is read when the callable runs on the background thread.
        Callable<List<AlbumViewHolder>> callable = () -> HeaderFragment.loadImages(AppContextHolder.getContext(), KEY_TAG.get(section).getKey());

        // The continuation runs on the UI thread, so URL_FORMAT writes and notifications happen on
        // the main thread.
        Task.callInBackground(callable).continueWith((task) -> {
            // Neither the failure state nor the empty state stores anything, so getItemCount for
            // the section stays 0.
            if (task.isFaulted()) {
                setSectionState(section, AdapterBase.SectionState.LAST_UPDATE_KEY);
            } else {
                List<AlbumViewHolder> result = task.getResult();
                if (result.isEmpty()) {
                    setSectionState(section, AdapterBase.SectionState.CACHE_KEY_PREFIX);
                } else {
                    // Replaces any list stored earlier for this section.
                    URL_FORMAT.put(String.valueOf(section), result);
                    notifySectionChanged(section);
                }
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Replaces the entries without notifying or clearing URL_FORMAT.
     */
    public final void setItems(List<? extends AdEventListener> list) {
        this.KEY_TAG = list;
    }

    public final void setListener(Callback2 listener) {
        this.CACHE_KEY_PREFIX = listener;
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final View overlayView;
        public final View checkView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.vv);
            this.overlayView = itemView.findViewById(R.id.b83);
            this.checkView = itemView.findViewById(R.id.b82);
        }

        public final ImageView getImageView() {
            return imageView;
        }

        /**
         * The check and overlay views are always shown or hidden together.
         */
        public final void setSelectedState(boolean selected) {
            if (selected) {
                checkView.setVisibility(View.VISIBLE);
                overlayView.setVisibility(View.VISIBLE);
            } else {
                checkView.setVisibility(View.GONE);
                overlayView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the newly selected item and its position within its section.
     */
    public interface Callback2 {
        void onItemSelected(AlbumViewHolder photo, int position);
    }

}
