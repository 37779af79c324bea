/*
 * Fragment that shows a list of album buckets in a RecyclerView through an AlbumListAdapter.
 * initView reads the bucket list and the selected bucket id from the fragment arguments, then
 * builds the adapter and gives it the id, the data, the selection callback and the id predicate.
 * The callback and predicate must be set through setOnSelect and setKeyBuilder before initView
 * runs, because they are read only once there. Afterwards updateItems swaps in new data, and
 * onHiddenChanged refreshes the rows when the fragment is shown again.
 */
package app.media.ImageLoader.PickerTheme.album;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.nornevio.llmbzly.R;
import app.ui.ImageLoader.BaseCallback.StringDecoder.BaseCallback;
import app.ui.ImageLoader.BaseCallback.adapter.AlbumListAdapter;
import app.adapter.list.bind.StringDecoder;
import app.ui.adapter.base.BaseFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Fragment that lists the album buckets.
 */

public final class Features extends BaseFragment{

    /**
     * Argument key for the parcelable bucket list read in initView.
     */
    public static final String handler = StringDecoder.jpegQuality("");
    /**
     * Argument key for the id of the bucket selected at start.
     */
    public static final String PAGE_URL_PATH = StringDecoder.jpegQuality("");

    public AlbumListAdapter KEY_PREFIX;
    public RecyclerView PREF_RECORDS_KEY;
    /**
     * Selected bucket id: -1 until initView runs, and also when the list is empty and no id was
     * passed.
     */
    public long CACHE_DIR_NAME = -1L;

    public Function1<? super Long, Boolean> KEY_BUILDER;

    public Function2<? super Boolean, ? super Integer, Unit> TEMPLATE_KEY;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown, all rows are rebound; this is skipped before initView
        // has made the adapter.
        if ((!hidden) && (KEY_PREFIX != null)){
            KEY_PREFIX.notifyDataSetChanged();
        }
    }


    public final void updateItems(List<? extends BaseCallback> list){
        // Before the view is built or once the fragment is detached, the new list is dropped and
        // not kept for later.
        if (isAdded() && (KEY_PREFIX != null)) {
            KEY_PREFIX.setData(list);
        }
    }

    public final Function1<Long, Boolean> getKeyBuilder() {
        return (Function1<Long, Boolean>) KEY_BUILDER;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.album_bucket_list);
        Bundle bundle = getArguments();
        // Missing arguments or a missing key both fall back to an empty list.
        ArrayList<BaseCallback> list = bundle == null ? null : bundle.getParcelableArrayList(handler);
        if (list == null){
            list = new ArrayList<>();
        }

        bundle = getArguments();
        // getLong returns a primitive, 0 when the key is absent, so the fallback below runs only
        // when there are no arguments at all.
        Long currentId = bundle == null ? null : bundle.getLong(PAGE_URL_PATH);
        if (currentId == null) {
            // fall back to the first bucket, or -1 when there is none
            BaseCallback entity = CollectionsKt.getOrNull(list, 0);
            // For example, a first bucket with id 5 gives a selected id of 5, and an empty list
            // gives -1.
            currentId = entity == null ? -1L : entity.getId();
        }
        CACHE_DIR_NAME = currentId;

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_album_bucket);

        // The adapter is created only if the layout has this view; otherwise KEY_PREFIX stays null
        // and the other methods skip it.
        if (recyclerView != null) {
            KEY_PREFIX = new AlbumListAdapter();
            recyclerView.setAdapter(KEY_PREFIX);
        }
        PREF_RECORDS_KEY = recyclerView;

        if (KEY_PREFIX != null) {
            KEY_PREFIX.setSelectedId(CACHE_DIR_NAME);
            KEY_PREFIX.setData(list);
            // The callback and predicate fields are read once here, so setters called later never
            // reach the adapter.
            KEY_PREFIX.setSelectionListener(getOnSelect());
            KEY_PREFIX.setPredicate(getKeyBuilder());
        }
    }

    public final void setOnSelect(Function2<? super Boolean, ? super Integer, Unit> onSelect) {
        this.TEMPLATE_KEY = onSelect;
    }

    public final Function2<Boolean, Integer, Unit> getOnSelect() {
        return (Function2<Boolean, Integer, Unit>) TEMPLATE_KEY;
    }

    public final void setKeyBuilder(Function1<? super Long, Boolean> keyBuilder) {
        this.KEY_BUILDER = keyBuilder;
    }

}
