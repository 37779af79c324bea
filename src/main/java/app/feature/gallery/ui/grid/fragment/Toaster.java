package app.feature.gallery.ui.grid.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.gallery.ui.grid.adapter.BaseCallback;
import weltera.StateLayout;

import app.adapter.list.bind.StringDecoder;
import app.feature.gallery.ui.feed.FeedLoader;
import app.feature.gallery.ui.feed.item.RequestHelper;
import app.feature.gallery.ui.feed.style.FeedStyle;
import com.nornevio.llmbzly.R.id;
import com.nornevio.llmbzly.R.layout;
import sdk.data.core.model.RegisterHelper;
import sdk.feed.core.FeedConfig;

/**
 * Fragment that shows a three-column grid of feed items, switching a StateLayout between loading,
 * error, empty and content views, while a FeedLoader pushes items into the BaseCallback adapter
 * through callbacks.
 */
public final class Toaster extends Fragment {
    /**
     * Key for the argument that onCreate reads into position; it is assigned once in the static
     * block below.
     */
    public static final String ARG_POSITION;

    public int position = -1;
    public StateLayout.LayoutState state = StateLayout.LayoutState.LOADING;
    public GridLayoutManager layoutManager;
    public BaseCallback adapter;
    public FeedLoader loader;

    /**
     * Set after the first loadData call in onResume, so coming back to the fragment does not
     * request the data again.
     */
    public boolean loaded;
    /**
     * Must be set through setRendererBean before onViewCreated for the adapter to receive it;
     * loadData also calls it with position.
     */
    public RendererBean rendererBean;

    static {
        StringDecoder.decode("");
        ARG_POSITION = StringDecoder.decode("");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        // Bundle.getInt returns 0 when the key is missing, so position stays -1 only if onCreate
        // has not run yet.
        this.position = args.getInt(ARG_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(layout.fragment_display_layout, container, false);
    }

    @Override
    public void onDestroy() {
        // The loader exists only after onViewCreated has called initLoader, hence the null check
        // before releasing it.
        super.onDestroy();
        FeedLoader loader = this.loader;
        if (loader != null) {
            loader.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // loaded is set only after loadData returns, so it stays false if loadData throws.
        if (!this.loaded) {
            loadData();
            this.loaded = true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // Applies the state stored while no view existed, for example LOADING from the field
        // default or a setState call made before attach.
        setState(this.state);

        // Three columns here must match the full-span value 3 returned by the span size lookup
        // below.
        this.layoutManager = new GridLayoutManager(getContext(), 3);
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(id.recyclerView);
        GridLayoutManager layoutManager = this.layoutManager;
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is built with the position argument and the renderer held at this moment; a
        // renderer set later does not reach this adapter.
        this.adapter = new BaseCallback(this.position);
        adapter.setRenderer(this.rendererBean);

        ((RecyclerView) getView().findViewById(id.recyclerView)).setAdapter(this.adapter);

        ((RecyclerView) getView().findViewById(id.recyclerView)).setItemAnimator(null);

        ((StateLayout) getView().findViewById(id.resource_exception_layout))
                .setReloadOnclickListener(new StateLayout.OnReloadListener() {
                    @Override
                    public void onReload() {
                        // The reload button runs loadData, which shows LOADING again and asks the
                        // renderer for this position.
                        reload(Toaster.this);
                    }
                });

        if (this.layoutManager != null) {
            // Full-span items take the whole row of three columns.
            this.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    BaseCallback adapter = adapterOf(Toaster.this);
                    // With primary items at 0 and 4, item 0 fills row one, items 1 to 3 share row
                    // two, and item 4 fills row three.
                    return (adapter != null && adapter.isPrimaryType(position)) ? 3 : 1;
                }
            });
        }

        // Runs last so getView() is non-null and the loader gets the RecyclerView as its
        // container.
        initLoader();
    }


    /**
     * Static accessor that the anonymous callbacks and the span lookup use to reach the adapter as
     * it is now, which may be null.
     */
    public static final BaseCallback adapterOf(Toaster fragment) {
        return fragment.adapter;
    }

    /**
     * Resets the loader, then stops if the fragment has no context or the loader reports no more
     * items; otherwise, when the adapter holds more items than the loader's total, it writes one
     * item at index total, for example index 8 when the adapter has 10 items and the total is 8.
     */
    public final void fetchNextPage() {
        FeedLoader loader = this.loader;
        if (loader == null) {
            return;
        }

        loader.reset();

        if (getContext() == null) {
            return;
        }

        if (!loader.hasMore()) {
            return;
        }

        int currentCount = (this.adapter == null ? 0 : this.adapter.getItemCount());
        if (currentCount > loader.getTotal()) {
            RegisterHelper s = loader.getCache();
            if (s == null) {
                // Falls back to a RegisterHelper built from the default FeedConfig when the loader
                // has no cached one.
                s = new RegisterHelper(FeedConfig.getDefault(), null);
            }

            RequestHelper feed = new RequestHelper(43, s);
            if (this.adapter != null) {
                this.adapter.updateItem(loader.getTotal(), feed, false);
            }
        }
    }

    /**
     * Builds the loader with two feed styles and a callback pair: load routes into updateItem with
     * its createNew flag, update routes into bindItem, and both ignore null feeds or a missing
     * adapter.
     */
    public final void initLoader() {
        View view = getView();

        this.loader = new FeedLoader(getContext(), 43,
                FeedStyle.PRIMARY, 44,
                FeedStyle.SECONDARY,
                StringDecoder.decode(""),
                new FeedLoader.Callback() {
                    @Override
                    public void load(int index, RequestHelper feed, boolean createNew) {
                        if (feed == null) {
                            return;
                        }

                        BaseCallback adapter = adapterOf(Toaster.this);
                        if (adapter != null) {
                            adapter.updateItem(index, feed, createNew);
                        }
                    }

                    @Override
                    public void update(int index, RequestHelper feed) {
                        if (feed == null) {
                            return;
                        }

                        BaseCallback adapter = adapterOf(Toaster.this);
                        if (adapter != null) {
                            adapter.bindItem(index, feed);
                        }
                    }
                },
                (ViewGroup) (view == null ? null : view.findViewById(id.recyclerView))
        );
    }

    /**
     * Ignored when the fragment is not attached; shows content only once the adapter has items,
     * then moves the loader to the given page and refreshes it before redrawing the grid.
     */
    public final void onDataChanged(int searchRsp, int page) {
        if (!isAdded()) {
            return;
        }

        int currentCount = (this.adapter == null ? 0 : this.adapter.getItemCount());
        if (currentCount > 0) {
            setState(StateLayout.LayoutState.CONTENT);
        }

        FeedLoader loader = this.loader;
        if (loader != null) {
            loader.setPage(page);
            loader.refresh();
        }

        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * With toRefresh, the loader restarts at index 0 and fetchNextPage runs before the redraw;
     * paging is reset only after notifyDataSetChanged.
     */
    public final void refreshData(boolean toRefresh) {
        if (!isAdded()) {
            return;
        }

        int currentCount = (this.adapter == null ? 0 : this.adapter.getItemCount());
        if (currentCount > 0) {
            this.setState(StateLayout.LayoutState.CONTENT);
        }

        if (toRefresh) {
            FeedLoader loader = this.loader;
            if (loader != null) {
                loader.setIndex(0);
            }

            fetchNextPage();
        }


        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

        // resetPaging clears the loader, sets index 0 again and sets status 1, after fetchNextPage
        // has already used the loader.
        if (toRefresh) {
            resetPaging();
        }
    }

    public final void setRendererBean(RendererBean feed) {
        this.rendererBean = feed;
    }

    public final void retry() {
        FeedLoader loader = this.loader;
        if (loader != null) {
            loader.retry();
        }
    }

    public final void stopLoading() {
        if (this.loader != null) {
            this.loader.stop();
        }
    }

    /**
     * Shows LOADING before the request; the view leaves LOADING only when onDataChanged or
     * refreshData finds the adapter non-empty.
     */
    public final void loadData() {
        this.setState(StateLayout.LayoutState.LOADING);
        if (this.rendererBean != null) {
            this.rendererBean.load(this.position);
        }
    }

    /**
     * Each step checks the loader separately, so a missing loader skips all three.
     */
    public final void resetPaging() {
        if (this.loader != null) {
            this.loader.clear();
        }

        if (this.loader != null) {
            this.loader.setIndex(0);
        }

        if (this.loader != null) {
            this.loader.setStatus(1);
        }
    }

    /**
     * The state is stored before the attach check, so a call made while detached still takes
     * effect later through onViewCreated.
     */
    public final void setState(StateLayout.LayoutState state) {
        this.state = state;
        if (!isAdded()) {
            return;
        }

        // Each case passes the same constant to the StateLayout found in the current view.
        switch (state) {
            case LOADING:
                ((StateLayout) getView().findViewById(id.resource_exception_layout)).setLayoutState(StateLayout.LayoutState.LOADING);
                break;
            case NO_NETWORK:
                ((StateLayout) getView().findViewById(id.resource_exception_layout)).setLayoutState(StateLayout.LayoutState.NO_NETWORK);
                break;
            case ERROR:
                ((StateLayout) getView().findViewById(id.resource_exception_layout)).setLayoutState(StateLayout.LayoutState.ERROR);
                break;
            case EMPTY:
                ((StateLayout) getView().findViewById(id.resource_exception_layout)).setLayoutState(StateLayout.LayoutState.EMPTY);
                break;
            case NONE:
                ((StateLayout) getView().findViewById(id.resource_exception_layout)).setLayoutState(StateLayout.LayoutState.NONE);
                break;
            case CONTENT:
                ((StateLayout) getView().findViewById(id.resource_exception_layout)).setLayoutState(StateLayout.LayoutState.CONTENT);
                break;
            default:
                break;
        }
    }

    /**
     * Static helper used by the reload listener to run loadData on the given fragment.
     */
    public static final void reload(Toaster fragment) {
        fragment.loadData();
    }
}
