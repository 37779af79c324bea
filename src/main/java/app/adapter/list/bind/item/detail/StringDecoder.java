/*
 * A fragment that shows one video category's items in a staggered grid with pull-to-refresh. It
 * reads two ints from its arguments, looks that category up in VideoCategoryCache and passes its
 * items to the grid adapter. Pulling to refresh fetches the items again in a lifecycle-bound
 * coroutine and replaces the list. When scrolling stops, and after each refresh, it logs an
 * impression for each visible item not logged before, and keeps the logged ids per category in the
 * cache. A tap logs a click and opens the detail screen at that position. CACHE_DIR_NAME,
 * TEMPLATE_KEY and KEY_PREFIX are the state all these paths share.
 */
package app.adapter.list.bind.item.detail;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.filter.camera.lite.R;

import java.util.ArrayList;
import java.util.HashSet;

import app.adapter.list.bind.item.DetailLauncher;
import app.adapter.list.bind.video.Item;
import app.adapter.list.bind.item.VideoCategoryCache;
import app.adapter.list.bind.item.VideoCategory;
import app.adapter.list.bind.item.VideoTemplate;
import app.adapter.list.bind.item.grid.Adapter;
import app.adapter.list.bind.stats.Keys;
import app.adapter.list.util.display.ScreenUtils;
import app.core.base.ui.common.LazyListFragment;
import app.core.base.ui.common.BannerAd;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.AppContextHolder;

public final class StringDecoder extends LazyListFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Grid adapter, created in setupViews; loadArguments and the refresh task push items into it
     * only when it is non-null, and click and impression handling read items from it.
     */
    public Adapter TEMPLATE_KEY;
    /**
     * First int from the arguments, -1 until loadArguments runs or when the key is absent; it is
     * passed as a string to every log call and to the detail launch.
     */
    public int KEY_PREFIX = -1;
    /**
     * Category being shown; it stays null when the cache has no match, and onRefresh,
     * reportVisibleItems and item clicks then do nothing.
     */
    public VideoCategory CACHE_DIR_NAME;

    /**
     * Scratch array reused by both visible-position lookups in reportVisibleItems; its two slots
     * are read as first and second column.
     */
    public final int[] KEY_BUILDER = new int[2];

    /**
     * Argument key for the first int read in loadArguments.
     */
    public static final String PAGE_URL_PATH;
    /**
     * Argument key for the second int read in loadArguments.
     */
    public static final String cancelButton;

    static {
        // The result of this call is discarded; only the two following calls store their keys.
        app.adapter.list.bind.StringDecoder.INSTANCE("");
        PAGE_URL_PATH = app.adapter.list.bind.StringDecoder.INSTANCE("");
        cancelButton = app.adapter.list.bind.StringDecoder.INSTANCE("");
    }

    /*============================ СОБЫТИЯ ============================*/

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setContentView(com.nornevio.llmbzly.R.layout.ur);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // The loading state is turned on once the views exist; nothing in this class turns it off.
        setLoading(true);
    }

    @Override
    public void loadArguments() {
        Bundle inputData = getArguments();
        if (inputData != null) {
            // Both lookups default to -1, so a missing key still reaches the cache lookup, with
            // -1.
            int bossId = inputData.getInt(PAGE_URL_PATH, -1);
            int saverCornerId = inputData.getInt(cancelButton, -1);

            // Stored before the lookup, so the id is kept even when no category is found.
            KEY_PREFIX = bossId;
            VideoCategory toaster = VideoCategoryCache.TEMPLATE_KEY.INSTANCE().getToaster(bossId, saverCornerId);
            if (toaster != null) {
                CACHE_DIR_NAME = toaster;
                // If the adapter does not exist yet, the items are only kept in CACHE_DIR_NAME and
                // are not pushed here.
                if (TEMPLATE_KEY != null) {
                    TEMPLATE_KEY.refreshItems(toaster.getItems());
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /*============================ УПРАВЛЕНИЕ МЕДИА ============================*/

    @Override
    public void onRefresh() {
        VideoCategory toaster = CACHE_DIR_NAME;
        // Without a category the indicator is never shown, so the gesture has no visible effect.
        if (toaster == null) return;

        // Suspending block: shows the refresh indicator, fetches the items again and hides the indicator.
        final class RefreshTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

            /**
             * Resume point of the state machine: 0 on first entry, 1 after fetch has suspended and
             * resumed.
             */
            public int label;

            RefreshTask(Continuation<? super RefreshTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NonNull Object $result) {
                // Marker that fetch returns when it suspends; returning it hands control back
                // until the continuation is resumed.
                Object object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (label) {
                    case 0: {
                        ResultKt.throwOnFailure($result);
                        View view = getView();
                        final SwipeRefreshLayout swipeLayout = view == null ? null : view.findViewById(R.id.swipe_refresh_layout);
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(true);
                        }

                        VideoCategoryCache cache = VideoCategoryCache.TEMPLATE_KEY.INSTANCE();
                        final ArrayList<Item> mediaToRefresh = toaster.getItems();
                        // Set before the call so that the resumed invocation enters case 1 and
                        // takes the fetched list from $result.
                        label = 1;
                        $result = cache.fetch(mediaToRefresh, this);
                        if ($result == object) {
                            return object;
                        }
                        break;
                    }
                    case 1:
                        ResultKt.throwOnFailure($result);
                        break;
                    default:
                        // Any other label means the task was resumed after it had finished.
                        throw new IllegalStateException(app.adapter.list.bind.StringDecoder.INSTANCE(""));
                }
                final ArrayList<Item> refreshedMedia = (ArrayList<Item>) $result;

                // A null result leaves the adapter and category unchanged, but the indicator below
                // is still hidden.
                if (refreshedMedia != null) {
                    // the category takes the refreshed list too, as a tap opens its video by position
                    toaster.PREF_RECORDS_KEY = (ArrayList<VideoTemplate>) (ArrayList<?>) refreshedMedia;
                    if (TEMPLATE_KEY != null) {
                        TEMPLATE_KEY.refreshItems(refreshedMedia);
                    }
                    reportVisibleItems();
                }

                // The view is looked up again because it may have been destroyed while fetch was
                // suspended.
                View view = getView();
                SwipeRefreshLayout swipeLayout = view == null ? null : view.findViewById(R.id.swipe_refresh_layout);
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }

                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(CoroutineScope o, Continuation<? super Unit> continuation) {
                // A fresh instance is created for each invocation, so label always starts at 0.
                return ((RefreshTask) create(o, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            @NonNull
            public final Continuation create(@Nullable Object value, @NonNull Continuation<?> completion) {
                return new RefreshTask((Continuation) completion);
            }
        }

        // Bound to the fragment's lifecycle scope, so the task is cancelled when that lifecycle
        // ends.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new RefreshTask(null));
    }

    // Logs every visible item of the current category once and stores the ids already logged.
    public final void reportVisibleItems() {
        View view = getView();
        RecyclerView recyclerView = view == null ? null : view.findViewById(R.id.rv_video_list);
        RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
        final StaggeredGridLayoutManager staggeredGridLayoutManager = (layoutManager instanceof StaggeredGridLayoutManager) ? (StaggeredGridLayoutManager) layoutManager : null;
        if (staggeredGridLayoutManager == null) {
            return;
        }

        // The first position is taken before the second call overwrites the shared array. For
        // first positions {0, 1} and last positions {8, 9}, topBound is 0 and bottomBound is 9, so
        // positions 0..9 are checked.
        final int topBound = staggeredGridLayoutManager.findFirstVisibleItemPositions(KEY_BUILDER)[0];
        final int bottomBound = staggeredGridLayoutManager.findLastVisibleItemPositions(KEY_BUILDER)[1];
        // Bails out when nothing is laid out (-1), when the range is reversed, or when it runs
        // past the adapter's items; with no adapter the count is 0, so it always returns.
        if (topBound < 0 || topBound > bottomBound || bottomBound >= (TEMPLATE_KEY != null ? TEMPLATE_KEY.getItemCount() : 0)) {
            return;
        }

        final VideoCategory toaster = CACHE_DIR_NAME;
        if (toaster == null) return;

        // Ids already logged for this category; a missing set starts empty, so every visible item
        // is logged once.
        HashSet<String> idsOfMedia = VideoCategoryCache.TEMPLATE_KEY.INSTANCE().getSet(toaster.getId());
        if (idsOfMedia == null) {
            idsOfMedia = new HashSet<>();
        }

        final IntRange intRange = new IntRange(topBound, bottomBound);

        final IntIterator iterator = intRange.iterator();
        while (iterator.hasNext()) {
            final int index = iterator.nextInt();
            Item item = TEMPLATE_KEY == null ? null : (Item) TEMPLATE_KEY.getData(index);
            if (item == null) continue;
            String idStr = String.valueOf(item.getId());
            if (idsOfMedia.contains(idStr)) {
                continue;
            }

            String bossId = String.valueOf(KEY_PREFIX);
            String labId = String.valueOf(toaster.getId());
            Keys.logImpression(app.adapter.list.bind.StringDecoder.INSTANCE(""), null, idStr, bossId, null, null, labId, null, null, null, null, null, 4018, null);

            // Added at once, so an id that shows up twice in the range is logged only once.
            idsOfMedia.add(idStr);

        }

        // The set is saved even when nothing new was added, so later scrolls skip these ids.
        VideoCategoryCache.TEMPLATE_KEY.INSTANCE().save(toaster.getId(), idsOfMedia);
    }

    public final void initViews(@NonNull View view) {
        setupViews();
    }

    public final void setupViews() {
        TEMPLATE_KEY = new Adapter();
        if (TEMPLATE_KEY != null) {
            // Click handler receiving the item view and its adapter position.
            TEMPLATE_KEY.setOnItemClick(new Function2() {

                public void onItemClick(@NonNull View itemView, int position) {
                    VideoCategory toaster = CACHE_DIR_NAME;
                    if (toaster == null) return;
                    BannerAd.INSTANCE.setVisible(true);
                    String bossId = String.valueOf(KEY_PREFIX);
                    String labId = String.valueOf(toaster.getId());
                    // The id is read from the category's list, not the adapter's, so the two must
                    // stay in the same order.
                    String mediaId = String.valueOf(toaster.getItems().get(position).getId());
                    Keys.logClick(app.adapter.list.bind.StringDecoder.INSTANCE(""), null, null, labId, null, null, null, null, mediaId, bossId, null, null, null, null, null, null, null, 130294, null);
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // Opens the detail screen with the whole category and the tapped position,
                        // so it can page through the category's items.
                        DetailLauncher.open(activity, toaster, position, 0, String.valueOf(KEY_PREFIX), 8, null);
                    }
                }

                @Override
                public Unit invoke(Object p1, Object p2) {
                    // The position arrives boxed and is unboxed through Number.
                    onItemClick((View) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }

        View view = getView();
        RecyclerView recyclerView = view == null ? null : view.findViewById(R.id.rv_video_list);
        if (recyclerView != null) {
            recyclerView.setAdapter(TEMPLATE_KEY);
            // With no animator, refreshItems redraws the grid without change animations.
            recyclerView.setItemAnimator(null);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                // The layout must come from the layout resource; a missing manager fails here, and
                // a manager that is not staggered fails with a cast error on the next line.
                throw new NullPointerException(app.adapter.list.bind.StringDecoder.INSTANCE(""));
            }
            ((StaggeredGridLayoutManager) layoutManager).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                // One offset, computed once per decoration and applied on all four sides, so two
                // adjacent cells are set apart by twice this value.
                public final int INSTANCE = ScreenUtils.dp(AppContextHolder.getContext(), 6f);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.set(INSTANCE, INSTANCE, INSTANCE, INSTANCE);
                }
            });

            View swipeView = getView();
            SwipeRefreshLayout swipeLayout = swipeView == null ? null : swipeView.findViewById(R.id.swipe_refresh_layout);
            // Read once during setup, so the list is disabled only if a refresh is already running
            // at this moment.
            boolean enabled = !(swipeLayout == null ? false : swipeLayout.isRefreshing());
            recyclerView.setEnabled(enabled);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Impressions are reported only after scrolling settles, not on every scroll
                    // step.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportVisibleItems();
                    }
                }
            });
        }

        final View swipeView = getView();
        SwipeRefreshLayout swipeLayout = swipeView == null ? null : swipeView.findViewById(R.id.swipe_refresh_layout);
        if (swipeLayout != null) {
            int indicatorColor = ContextCompat.getColor(AppContextHolder.getContext(), com.nornevio.llmbzly.R.color.dn);
            swipeLayout.setColorSchemeColors(indicatorColor);
        }

        View view2 = getView();
        SwipeRefreshLayout swipeLayout2 = view2 == null ? null : view2.findViewById(R.id.swipe_refresh_layout);
        if (swipeLayout2 != null) {
            // The fragment itself handles the pull gesture through onRefresh.
            swipeLayout2.setOnRefreshListener(this);
        }
    }

    public final void loadCache() {
        View recyclerView = getView();
        recyclerView = (RecyclerView) (recyclerView == null ? null : recyclerView.findViewById(R.id.rv_video_list));
        if (recyclerView != null) {
            // Posted instead of called directly, so the report runs on a later turn of the main
            // thread, once the grid has had a chance to lay out its visible positions.
            recyclerView.post(this::reportVisibleItems);
        }
    }

    /**
     * Factory that builds the fragment with its two int arguments, the same values loadArguments
     * reads later.
     */
    public static final class Callback2 {

        public Callback2() {
        }

        public final StringDecoder newInstance(int bossId, int saverCornerId) {
            final Bundle args = new Bundle();
            args.putInt(app.adapter.list.bind.StringDecoder.INSTANCE(""), bossId);
            args.putInt(app.adapter.list.bind.StringDecoder.INSTANCE(""), saverCornerId);

            StringDecoder fragment = new StringDecoder();
            // The arguments are attached before the fragment is returned, so loadArguments can
            // find them when it runs.
            fragment.setArguments(args);

            return fragment;
        }

    }
    /**
     * Single shared factory instance, used in place of a static method.
     */
    public static final Callback2 handler = new Callback2();
}
