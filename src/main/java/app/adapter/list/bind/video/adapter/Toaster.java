/*
 * Feeds a RecyclerView from a list of Item entries, dropping any whose id was already added, and
 * builds a VideoCell-backed VideoHolder for each row. setItems empties the list and the id set,
 * then addItems appends only ids not yet seen, so the methods here keep the two collections in
 * step. On each bind, the holder's listeners are replaced with lambdas that read the optional
 * callback fields only when an event fires. A weak reference to the attached RecyclerView, taken
 * on attach, lets findHolder reach holders that are laid out without keeping the view alive.
 */
package app.adapter.list.bind.video.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.adapter.list.bind.video.model.VideoPage;
import app.adapter.list.bind.video.widget.VideoCell;

import app.adapter.list.bind.video.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Adapter over a mixed Object list. Only Item entries are bound; every holder is a VideoHolder
 * whatever the view type.
 */
public final class Toaster extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Ids of the entries now in CHARSET_NAME; addItems checks it to reject duplicates, and it is
     * cleared together with the list.
     */
    public final HashSet<Integer> CHECK_KEY_FORMAT;
    public ArrayList<Object> CHARSET_NAME;
    public final Function0<Unit> INSTANCE;
    public Function1<? super Item, Unit> LAST_UPDATE_KEY;
    public Function2<? super View, ? super Integer, Unit> LAST_CLEAN_TIME_KEY;
    public int PREF_RECORDS_KEY;
    public Function1<? super Item, Unit> URL_FORMAT;
    public Function2<? super View, ? super Integer, Unit> CACHE_KEY_PREFIX;
    /**
     * Set in onAttachedToRecyclerView and null before that and after clear; being weak, it does
     * not keep the RecyclerView alive.
     */
    public WeakReference<RecyclerView> KEY_TAG;

    public Toaster(VideoPage mediaItem2, Function0<Unit> callback2) {
        INSTANCE = callback2;
        CHARSET_NAME = new ArrayList<Object>();
        CHECK_KEY_FORMAT = new HashSet<>();
        // Handed to each VideoCell at holder creation, so a later change only reaches newly
        // created holders.
        PREF_RECORDS_KEY = 1;
    }

    public final Function0<Unit> getCallback() {
        return INSTANCE;
    }

    public final ArrayList<Object> getItems() {
        return CHARSET_NAME;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(ArrayList<Item> items) {
        // The id set is emptied first so ids from the previous list cannot block re-adding the
        // same items; for example, setItems with ids 4, 4, 7 leaves two entries.
        CHECK_KEY_FORMAT.clear();
        CHARSET_NAME.clear();
        addItems(items);
        // The list is replaced wholesale rather than diffed, so the whole view is refreshed.
        notifyDataSetChanged();
    }

    // Skips items whose id has already been added.
    public final void addItems(ArrayList<Item> items) {
        for (Item item : items) {
            if (CHECK_KEY_FORMAT.contains(item.getId())) {
                continue;
            }
            // For example, ids 3, 5, 3 in one call add two entries, and a later call with id 5
            // adds nothing until setItems or clear empties the set.
            CHECK_KEY_FORMAT.add(item.getId());
            CHARSET_NAME.add(item);
        }
    }

    public final void clear() {
        CHARSET_NAME.clear();
        CHECK_KEY_FORMAT.clear();
        // Dropping the reference makes findHolder return null until the adapter is attached again.
        if (KEY_TAG != null) {
            KEY_TAG.clear();
        }
        KEY_TAG = null;
    }

    public final Object getItem(Integer position) {
        // A null or out-of-range position yields null instead of throwing, and onBindViewHolder
        // then binds nothing.
        if (position != null && position >= 0 && position < CHARSET_NAME.size()) {
            return CHARSET_NAME.get(position);
        }
        return null;
    }

    /**
     * Null when detached, when no holder is laid out at that position, or when the holder is not a
     * VideoHolder.
     */
    public final VideoHolder findHolder(Integer position) {
        if (position == null) {
            return null;
        }
        RecyclerView recyclerView = KEY_TAG == null ? null : KEY_TAG.get();
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(position);
        if (viewHolder == null) {
            return null;
        }
        return (viewHolder instanceof VideoHolder) ? ((VideoHolder) viewHolder) : null;
    }

    @Override
    public int getItemCount() {
        return CHARSET_NAME.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Non-Item entries get type 2, but onCreateViewHolder does not look at viewType, so they
        // still receive a VideoHolder that onBindViewHolder leaves unbound.
        return (CHARSET_NAME.get(position) instanceof Item) ? 1 : 2;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        KEY_TAG = new WeakReference<RecyclerView>(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object data = getItem(position);
        if (data instanceof Item) {
            VideoHolder homeVideoHolder = (VideoHolder) viewHolder;
            homeVideoHolder.bind((Item) data, position);
            // Each listener looks up its callback field when fired, not when bound, so a callback
            // assigned after binding still takes effect; data is captured per bind, so a recycled
            // holder reports its new item.
            homeVideoHolder.getListeners().setOnRemove(() -> {
                Function1<Item, Unit> listener = getUrlFormat();
                if (listener != null) {
                    listener.invoke((Item) data);
                }
                return Unit.INSTANCE;
            });
            homeVideoHolder.getListeners().setOnItemClick((view, pos) -> {
                Function2<View, Integer, Unit> listener = getCacheKeyPrefix();
                if (listener != null) {
                    // Passes on the position captured at bind time; the pos argument is not used.
                    listener.invoke(view, position);
                }
                return Unit.INSTANCE;
            });
            homeVideoHolder.getListeners().setOnItemLongClick((view, pos) -> {
                Function2<View, Integer, Unit> listener = getLastCleanTimeKey();
                if (listener != null) {
                    listener.invoke(view, position);
                }
                return Unit.INSTANCE;
            });
            homeVideoHolder.getListeners().setOnItemLoad((likelies, advance) -> {
                Function1<Item, Unit> listener = getLastUpdateKey();
                if (listener != null) {
                    listener.invoke((Item) data);
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored, so a partial update rebinds the whole row and installs all four
        // listeners again.
        onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoCell listUtils = new VideoCell(LayoutInflater.from(parent.getContext()), parent);
        listUtils.setPrefRecordsKey(PREF_RECORDS_KEY);
        // Every cell receives the same INSTANCE callback given to the constructor.
        listUtils.setCallback(getCallback());
        return new VideoHolder(listUtils);
    }

    public final Function2<View, Integer, Unit> getLastCleanTimeKey() {
        // Unchecked cast from the wildcard field type; the stored function, or null, is returned
        // as is, and the three getters below work the same way.
        return (Function2<View, Integer, Unit>) LAST_CLEAN_TIME_KEY;
    }

    public final Function1<Item, Unit> getLastUpdateKey() {
        return (Function1<Item, Unit>) LAST_UPDATE_KEY;
    }

    public final Function1<Item, Unit> getUrlFormat() {
        return (Function1<Item, Unit>) URL_FORMAT;
    }

    public final Function2<View, Integer, Unit> getCacheKeyPrefix() {
        return (Function2<View, Integer, Unit>) CACHE_KEY_PREFIX;
    }
}
