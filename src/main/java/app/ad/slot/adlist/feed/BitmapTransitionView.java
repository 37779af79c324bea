/*
 * Shows one page of the template feed as a two-column staggered grid and drives its loading
 * through a BaseCallback that onCreate creates for the page index PAGE_URL_PATH. The callback
 * reports back through the TemplateFeedView methods. State changes switch the PageLoadStateView
 * layer, onTemplatesLoaded fills the Layer adapter, and onLoadMore and onRefreshResult set the
 * adapter's load-more status or show toasts. setupRecycler, run from onViewCreated, wires the
 * adapter, its load-more action, the grid spacing and two scroll listeners. When scrolling stops,
 * visible templates are reported to EventTracker once per template key per page, tracked in
 * KEY_PREFIX, which outlives the view.
 */
package app.ad.slot.adlist.feed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import weltera.PageLoadStateView;

import com.filter.camera.lite.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.ad.slot.adlist.callback.BaseCallback;
import app.ad.slot.adlist.AdsCoreKt.HeaderFragment;
import app.ui.slot.util.ext.adlist.ui.TemplateFeedView;
import app.ui.slot.util.data.model.entity.adlist.FeedTemplate;
import app.ui.slot.adlist.LoadMoreStatus;
import app.ui.slot.adlist.ListPageFragment;
import app.ads.image.toast.Toaster;
import app.adapter.list.bind.StringDecoder;
import app.ui.slot.util.config.AppConfig;
import app.ui.slot.util.stat.EventTracker;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class BitmapTransitionView extends ListPageFragment implements PageLoadStateView.OnRefreshListener, TemplateFeedView {
    /**
     * Computed once in the static block and passed as the first argument of each EventTracker call
     * in reportVisibleItems.
     */
    public static final String cancelButton;
    /**
     * Callback that owns loading for this page; it is set in onCreate, so it is null before then
     * and every use null-checks it.
     */
    public BaseCallback TEMPLATE_KEY;
    /**
     * Receives scroll state changes from the list; it stays null until setHeaderFragment is
     * called, and until then those changes are dropped.
     */
    public HeaderFragment CACHE_DIR_NAME;
    /**
     * Output buffer for the grid's per-span visible positions; its length of 2 matches the two
     * spans set in setupRecycler.
     */
    public final int[] PREF_RECORDS_KEY = new int[2];
    /**
     * Page index, -1 unless given to the int constructor; it keys the callback, the adapter and
     * the shown-key map.
     */
    public int PAGE_URL_PATH;
    /**
     * Template keys already reported, per page index; they are kept across view recreation because
     * onDestroyView does not clear this map.
     */
    public final HashMap<Integer, HashSet<String>> KEY_PREFIX;
    /**
     * True until the first onResume after a view is created, then false until onDestroyView sets
     * it again.
     */
    public boolean handler;
    /**
     * Current adapter, created in setupRecycler and cleared in onDestroyView.
     */
    public Layer KEY_BUILDER;

    static {
        StringDecoder.orEmpty("");
        cancelButton = StringDecoder.orEmpty("");
    }

    public BitmapTransitionView() {
        this.KEY_PREFIX = new HashMap();
        this.handler = true;
        this.PAGE_URL_PATH = -1;
    }

    @Override
    public void onError(String message) {
        // Each state method looks up the state view afresh and does nothing once the view is gone;
        // this one shows the error layer and does not use message.
        View view = this.getView();
        PageLoadStateView stateView = view == null ? null : (PageLoadStateView) view.findViewById(R.id.page_load_state_view);
        if (stateView != null) {
            stateView.setLayoutState(PageLoadStateView.LayoutState.ERROR);
        }
    }

    @Override
    public void showLoading() {
        View view = this.getView();
        PageLoadStateView stateView = view == null ? null : (PageLoadStateView) view.findViewById(R.id.page_load_state_view);
        if (stateView != null) {
            stateView.setLayoutState(PageLoadStateView.LayoutState.LOADING);
        }
    }

    @Override
    public void showContent() {
        View view = this.getView();
        PageLoadStateView stateView = view == null ? null : (PageLoadStateView) view.findViewById(R.id.page_load_state_view);
        if (stateView != null) {
            stateView.setLayoutState(PageLoadStateView.LayoutState.CONTENT);
        }
    }

    @Override
    public void showRetry() {
        View view = this.getView();
        PageLoadStateView stateView = view == null ? null : (PageLoadStateView) view.findViewById(R.id.page_load_state_view);
        if (stateView != null) {
            stateView.setLayoutState(PageLoadStateView.LayoutState.NETWORK_ERROR);
        }
    }

    /**
     * Reached from the state view's reload button, which setupRecycler registers; it runs a full
     * refresh rather than a next-page load.
     */
    @Override
    public void onRefresh() {
        if (TEMPLATE_KEY != null) {
            TEMPLATE_KEY.refresh();
        }
    }

    @Override
    public boolean canLoadMore() {
        // Returns false in every case.
        View view = this.getView();
        int scrollY = (view == null ? null : (RecyclerView) view.findViewById(R.id.rv_template_feed)).getScrollY();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with PAGE_URL_PATH, so the int constructor must set the page before onCreate;
        // otherwise the callback gets -1.
        BaseCallback newTemplateCallback = new BaseCallback(this.PAGE_URL_PATH);
        // Handed to the base fragment and also kept in TEMPLATE_KEY for this class's own calls.
        this.setCallback(newTemplateCallback);
        this.TEMPLATE_KEY = newTemplateCallback;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        this.setContentLayout(com.nornevio.llmbzly.R.layout.fragment_template_feed);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the content view holding rv_template_feed exists; setupRecycler uses
        // that list without a null check.
        this.setupRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume of a view always loads; later ones only reload an empty feed
        if (this.handler) {
            if (TEMPLATE_KEY != null) {
                TEMPLATE_KEY.refresh();
            }
            this.handler = false;
        } else {
            // isEmptyState is null when there is no callback; only an explicit TRUE triggers the
            // reload.
            Boolean emptyState = TEMPLATE_KEY == null ? null : TEMPLATE_KEY.isEmptyState();
            if (Boolean.TRUE.equals(emptyState)) {
                if (TEMPLATE_KEY != null) {
                    TEMPLATE_KEY.refresh();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View view = this.getView();
        RecyclerView rv = view == null ? null : (RecyclerView) view.findViewById(R.id.rv_template_feed);

        if (rv != null) {
            // Detaches the adapter if the list is still reachable; together with clearing
            // KEY_BUILDER, this leaves no adapter for later calls.
            rv.setAdapter(null);
        }

        this.KEY_BUILDER = null;
        // Makes the next onResume on a recreated view load again.
        this.handler = true;
    }

    public final void setupRecycler() {
        // Two spans, matching PREF_RECORDS_KEY's length and the decoration's first-row check on
        // positions 0 and 1.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        if (AppConfig.isDebug()) {
            View view = this.getView();
            RecyclerView rv = view == null ? null : (RecyclerView) view.findViewById(R.id.rv_template_feed);
            app.ad.slot.adlist.page.TextListener.setBackground(rv, StringDecoder.orEmpty(""));
        } else {
            View view = this.getView();
            RecyclerView rv = view == null ? null : (RecyclerView) view.findViewById(R.id.rv_template_feed);
            app.ad.slot.adlist.page.TextListener.setBackground(rv, StringDecoder.orEmpty(""));
        }
        View view = this.getView();
        RecyclerView rv = view == null ? null : (RecyclerView) view.findViewById(R.id.rv_template_feed);
        // Throws if the view or the list is missing, so this method must run only once the view is
        // created.
        rv.setLayoutManager(layoutManager);
        Layer adapter = new Layer();
        // The adapter's load callback runs ScrollLoadAction, which either ends paging or asks the
        // callback for more.
        adapter.setAutoLoad(true);
        adapter.setOnItemLoadListener(new ScrollLoadAction(adapter, this));
        // This adapter listener asks the callback for the next page, not a full refresh; the full
        // refresh comes from the state view's reload button.
        adapter.setOnRefreshListener(() -> {
            BaseCallback callback = BitmapTransitionView.getTemplateCallback(BitmapTransitionView.this);
            if (callback != null) {
                callback.loadMore();
            }
            return Unit.INSTANCE;
        });
        // Item clicks pass the tapped template's key to the callback.
        adapter.setOnItemClickListener(templateKey -> {
            BaseCallback callback = BitmapTransitionView.getTemplateCallback(BitmapTransitionView.this);
            if (callback != null) {
                callback.onTemplateClick(templateKey);
            }
            return Unit.INSTANCE;
        });
        adapter.setPageIndex(this.PAGE_URL_PATH);
        // Stored before the list gets it, so onTemplatesLoaded and reportVisibleItems find the
        // same adapter the list shows.
        this.KEY_BUILDER = adapter;
        View view1 = this.getView();
        RecyclerView rv2 = view1 == null ? null : (RecyclerView) view1.findViewById(R.id.rv_template_feed);
        if (rv2 != null) {
            rv2.setAdapter(KEY_BUILDER);
            // The first listener forwards idle versus any other scroll state to the header
            // fragment, if one is set.
            rv2.addOnScrollListener(
                    (RecyclerView.OnScrollListener) new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView,
                                                         int newState) {
                            super.onScrollStateChanged(recyclerView,
                                    newState);
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                HeaderFragment headerFragment = BitmapTransitionView.getHeaderFragment(BitmapTransitionView.this);
                                if (headerFragment != null) {
                                    headerFragment.onIdle();
                                }
                            } else {
                                HeaderFragment headerFragment = BitmapTransitionView.getHeaderFragment(BitmapTransitionView.this);
                                if (headerFragment != null) {
                                    headerFragment.onScrolling();
                                }
                            }

                        }
                    });
            rv2.addItemDecoration((RecyclerView.ItemDecoration) (new ExtractArchiveContinuation()));
            // The second listener reports visible items each time scrolling settles, so items
            // reached by scrolling are tracked as well.
            rv2.addOnScrollListener(
                    (RecyclerView.OnScrollListener) new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView,
                                                         int newState) {
                            super.onScrollStateChanged(recyclerView,
                                    newState);
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                BitmapTransitionView.this.reportVisibleItems();
                            }

                        }
                    });
        }

        View view2 = this.getView();
        PageLoadStateView stateView = (view2 == null ? null : (PageLoadStateView) view2.findViewById(R.id.page_load_state_view));
        if (stateView != null) {
            // The reload button calls onRefresh on this fragment.
            stateView.setReloadOnclickListener(this);
        }
    }

    /**
     * Asks the callback for the next page; does nothing before onCreate.
     */
    public final void loadNextPage() {
        if (TEMPLATE_KEY != null) {
            TEMPLATE_KEY.loadMore();
        }
    }

    @Override
    public void onTemplatesLoaded(List<? extends FeedTemplate> templates, boolean isEmptyState) {
        // Results that arrive after the view is gone are dropped.
        if (!isViewReady()) {
            return;
        }

        // A null or empty list leaves the adapter's current items in place; isEmptyState is not
        // used here.
        if (templates == null || templates.isEmpty()) {
            return;
        }

        if (KEY_BUILDER != null) {
            KEY_BUILDER.setData((List) templates);
        }

        View view = this.getView();
        RecyclerView rv3 = view == null ? null : (RecyclerView) view.findViewById(R.id.rv_template_feed);
        // Posted so the report runs after the list lays out the new data, rather than reading
        // positions from the old layout.
        rv3.post(() -> {
            reportVisibleItemsAsync(this);
        });
    }

    @Override
    public void onLoadMore(Boolean hasMore, String message) {
        if (!isViewReady()) {
            return;
        }

        // A null hasMore means failure: a non-blank message sets FAIL and shows as a toast, while
        // a null or blank message changes nothing.
        if (hasMore == null) {
            if (message != null && !StringsKt.isBlank(message)) {
                if (KEY_BUILDER != null) {
                    KEY_BUILDER.setLayoutState(LoadMoreStatus.FAIL);
                }
                Toaster.showToast(this.requireContext(), message);
            }
            return;
        }

        // TRUE marks the page as loaded with more to come (COMPLETE); FALSE marks the end of the
        // feed (END).
        if (Boolean.TRUE.equals(hasMore)) {
            if (KEY_BUILDER != null) {
                KEY_BUILDER.setLayoutState(LoadMoreStatus.COMPLETE);
            }
        } else if (Boolean.FALSE.equals(hasMore)) {
            if (KEY_BUILDER != null) {
                KEY_BUILDER.setLayoutState(LoadMoreStatus.END);
            }
        }
    }

    @Override
    public void onRefreshResult(Boolean hasContent, String message) {
        if (!isViewReady()) {
            return;
        }

        // A null or blank message means the refresh succeeded.
        if (message == null || StringsKt.isBlank(message)) {
            // Only an explicit FALSE means nothing came back: the content layer is shown anyway
            // with a no-content toast, while TRUE or null scrolls the list to the top.
            if (Boolean.FALSE.equals(hasContent)) {
                View view = this.getView();
                PageLoadStateView stateView = view == null ? null : (PageLoadStateView) view.findViewById(R.id.page_load_state_view);
                if (stateView != null) {
                    stateView.setLayoutState(PageLoadStateView.LayoutState.CONTENT);
                }
                Toaster.showToast(this.requireContext(), this.getString(com.nornevio.llmbzly.R.string.no_content));
            } else {
                View view = this.getView();
                RecyclerView rv4 = view == null ? null : (RecyclerView) view.findViewById(R.id.rv_template_feed);
                if (rv4 != null) {
                    rv4.scrollToPosition(0);
                }
            }
        } else {
            // Any non-blank message counts as failure; the fixed refresh_failed text is shown
            // instead of the message, and the state layer is left as it was.
            Toaster.showToast(this.requireContext(), this.getString(com.nornevio.llmbzly.R.string.refresh_failed));
        }
    }

    public void scrollToTop() {
        View view = this.getView();
        RecyclerView rv5 = view == null ? null : (RecyclerView) view.findViewById(R.id.rv_template_feed);
        if (rv5 != null) {
            // Stopping first ends any fling that would keep moving the list during the smooth
            // scroll.
            rv5.stopScroll();
        }
        View view2 = this.getView();
        RecyclerView rv6 = view2 == null ? null : (RecyclerView) view2.findViewById(R.id.rv_template_feed);
        if (rv6 != null) {
            rv6.smoothScrollToPosition(0);
        }
    }

    public final HashSet<String> getShownSet(int position) {
        // Returns null when nothing has been reported for that page yet.
        return this.KEY_PREFIX.get(position);
    }

    public final void putShownSet(int position, HashSet<String> value) {
        this.KEY_PREFIX.put(position, value);
    }

    // Reports each visible template once per page
    public final void reportVisibleItems() {
        View view = this.getView();
        RecyclerView rv7 = view == null ? null : (RecyclerView) view.findViewById(R.id.rv_template_feed);
        RecyclerView.LayoutManager manager;
        if (rv7 == null) {
            manager = null;
        } else {
            manager = rv7.getLayoutManager();
        }

        StaggeredGridLayoutManager layoutManager = null;
        if (manager instanceof StaggeredGridLayoutManager) {
            layoutManager = (StaggeredGridLayoutManager) manager;
        }

        if (layoutManager == null) {
            return;
        }

        // Index 0 holds the first span's first visible position and index 1 the second span's last
        // one; for example, first positions [4,5] and last positions [8,9] give the range 4..9.
        int first = layoutManager.findFirstVisibleItemPositions(this.PREF_RECORDS_KEY)[0];
        int last = layoutManager.findLastVisibleItemPositions(this.PREF_RECORDS_KEY)[1];
        // Negative when no item is visible, such as with an empty list.
        if (first < 0) {
            return;
        }

        if (first > last) {
            return;
        }

        int itemCount;
        if (this.KEY_BUILDER != null) {
            itemCount = this.KEY_BUILDER.getItemCount();
        } else {
            itemCount = 0;
        }

        // Skips the report when the layout still shows positions beyond the adapter's data, for
        // example a last position of 9 with only 8 items after a data change.
        if (last >= itemCount) {
            return;
        }

        // The set is shared across calls for the same page, so a key reported once is not reported
        // again while this fragment lives.
        HashSet shownKeys = this.getShownSet(this.PAGE_URL_PATH);
        if (shownKeys == null) {
            shownKeys = new HashSet();
        }

        // IntRange is inclusive, so both first and last are checked.
        Iterator iterator = (new IntRange(first, last)).iterator();

        while (true) {
            while (iterator.hasNext()) {
                int position = ((IntIterator) iterator).nextInt();
                FeedTemplate data;
                if (this.KEY_BUILDER == null) {
                    data = null;
                } else {
                    data = (FeedTemplate) this.KEY_BUILDER.getData(position);
                }

                // Positions without data are skipped and not recorded.
                if (data == null) {
                    continue;
                }

                String key = data.getTemplateKey();
                // A key seen earlier is skipped, including a duplicate within this same range.
                if (shownKeys.contains(key)) {
                    continue;
                }

                // The page index is passed to the tracker as text, so 3 becomes "3".
                String pageId = String.valueOf(this.PAGE_URL_PATH);
                EventTracker.track$default(cancelButton, null, key, null, null, null,
                        pageId, null, null, null, null, null, 4026, null);
                shownKeys.add(key);
                // Storing the set also covers the first report for a page, when the set was newly
                // created above.
                this.putShownSet(this.PAGE_URL_PATH, shownKeys);
            }

            return;
        }
    }

    // stops the list's scrolling (the home header above it is paused)
    public final void stopContent() {
        View view = getView();
        RecyclerView rv = view == null ? null : (RecyclerView) view.findViewById(R.id.rv_template_feed);
        if (rv != null) {
            rv.stopScroll();
        }
    }

    /**
     * Passing null stops the forwarding of scroll states.
     */
    public final void setHeaderFragment(HeaderFragment headerFragment) {
        this.CACHE_DIR_NAME = headerFragment;
    }

    /**
     * Sets the page index after the no-arg constructor runs and before onCreate reads it.
     */
    public BitmapTransitionView(int pageUrifyPath) {
        this();
        this.PAGE_URL_PATH = pageUrifyPath;
    }

    /**
     * Static entry point used by the runnable posted in onTemplatesLoaded.
     */
    public static final void reportVisibleItemsAsync(BitmapTransitionView fragment) {
        fragment.reportVisibleItems();
    }

    /**
     * Lets the adapter lambdas and ScrollLoadAction read the callback; returns null before
     * onCreate.
     */
    public static final BaseCallback getTemplateCallback(BitmapTransitionView fragment) {
        return fragment.TEMPLATE_KEY;
    }

    public static final HeaderFragment getHeaderFragment(BitmapTransitionView fragment) {
        return fragment.CACHE_DIR_NAME;
    }
}
