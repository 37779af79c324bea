/*
 * Shows one tab of templates in a grid. The arguments give a page URL and a type number; the type
 * sets the grid's column count and the height of the state view. A TemplateGridAdapter loads the
 * items and reports its progress through a callback, which switches the StateLayout between
 * loading, content and several empty states. Scrolling to the bottom, the reload button and
 * onRefresh all ask the adapter to load again. For the tab of type 0, the names of the visible
 * RendererBean items are reported when scrolling stops, after a load, on lazy load and when the
 * shared count's listener fires.
 */
package app.adapter.list.bind.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import weltera.StateLayout;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.settings.flags.FeatureFlags;
import com.nornevio.llmbzly.R;
import app.adapter.list.bind.ui.adapter.TemplateGridAdapter;
import app.adapter.list.bind.ui.model.renderer.RendererBean;
import com.jd.ad.sdk.device.DisplayUtils;

public final class WatermarkLayer extends app.base.list.list.list.LazyPageFragment {
    /**
     * Set in onCreate from the arguments, with "" when the argument is absent, and passed to the
     * report on every lazy load.
     */
    public String pageUrl;
    /**
     * Tab type, normalised in onCreate to one of 0, 1, 2, 3, 4, 5, 6 or 10; it holds 4 only until
     * onCreate runs.
     */
    public int PREF_RECORDS_KEY = 4;
    /**
     * Set to true by scrollToTop, then read and reset to false by observeLayout; while it is null
     * or false, observeLayout does nothing.
     */
    public Boolean handler;
    public TemplateGridAdapter KEY_PREFIX;
    public GridLayoutManager KEY_BUILDER;
    /**
     * Starts true, and onClear sets it to false; after that, maybeRefresh no longer reloads when
     * the list reaches its bottom.
     */
    public boolean CACHE_DIR_NAME = true;
    /**
     * Snapshot of the feature flag, taken in onCreate and refreshed by onLazyLoad once the flag
     * turns on.
     */
    public boolean PAGE_URL_PATH;
    /**
     * Last state passed to setState, kept even without a view so that onViewCreated can apply it
     * to a recreated StateLayout.
     */
    public StateLayout.LayoutState TEMPLATE_KEY = StateLayout.LayoutState.LOADING;
    /**
     * Count listener, registered only for the type-0 tab and removed again in onDestroyView.
     */
    public BaseCallback.Listener cancelButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PAGE_URL_PATH = FeatureFlags.instance.isEnabled();
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt(StringDecoder.jpegQuality(""), 0);
        }
        Bundle argument = getArguments();
        String url = argument == null ? null : argument.getString(StringDecoder.jpegQuality(""));
        // url itself may still be null, and that null value, not pageUrl, is what the adapter
        // below receives.
        pageUrl = url == null ? "" : url;
        if (KEY_PREFIX == null) {
            // made again by the system (no newInstance): the adapter comes from the kept key
            bindAdapter(new TemplateGridAdapter(url));
        }
        Bundle args = getArguments();
        int resource_type = args == null ? 0 : args.getInt(StringDecoder.jpegQuality(""));

        // Keeps 0, 1, 2, 3, 4, 6 and 10 as they are and folds every other value into 5; for
        // example, 7 or a missing argument with value 8 both give 5.
        PREF_RECORDS_KEY = resource_type == 0 ? 0 : resource_type == 1 ? 1 : resource_type == 2 ? 2 : resource_type == 3 ? 3 : resource_type == 4 ? 4 : resource_type == 6 ? 6 : resource_type == 10 ? 10 : 5;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_layout, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (cancelButton != null) {
            BaseCallback.adCount.instance().removeListener(cancelButton);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View root = getView();
        StateLayout stateLayout = (StateLayout) (root == null ? null : root.findViewById(R.id.resource_exception_layout));
        // Type 0 takes the cutout height for the state view, and every other type takes the
        // sticker height.
        if (PREF_RECORDS_KEY == 0) {
            stateLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.exception_cutout_tab_height);
        } else {
            stateLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.exception_sticker_tab_height);
        }
        // Types 0 to 3 get 3 columns; types 4, 6 and 10 get 4; the fallback type 5 gets 3.
        int spanCount = PREF_RECORDS_KEY == 0 || PREF_RECORDS_KEY == 1 || PREF_RECORDS_KEY == 2 || PREF_RECORDS_KEY == 3 ? 3 : PREF_RECORDS_KEY == 4 || PREF_RECORDS_KEY == 6 ? 4 : PREF_RECORDS_KEY == 10 ? 4 : 3;
        if (PREF_RECORDS_KEY == 10) {
            if (KEY_PREFIX != null) {
                // Spans are switched on only for type 10, before attachManager, so the adapter
                // already knows about them when it is linked to the new layout manager.
                KEY_PREFIX.setSpanEnabled(true);
            }
        }
        // A fresh layout manager is made for each view, and doReportExposure reads visible
        // positions from it.
        KEY_BUILDER = new GridLayoutManager(getContext(), spanCount);
        if (KEY_PREFIX != null) {
            KEY_PREFIX.attachManager(KEY_BUILDER);
        }
        // Re-applies the stored state, so a view rebuilt after onDestroyView shows the same state
        // as before.
        setState(TEMPLATE_KEY);
        RecyclerView recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.recyclerView));
        recyclerView.setLayoutManager(KEY_BUILDER);
        recyclerView.setAdapter(KEY_PREFIX);
        recyclerView.addOnScrollListener(new ScrollListener());
        // With no item animator, item changes are drawn at once, without any animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // count stays null only when the list has no adapter; in that case no offset is
                // added.
                Integer count = adapter == null ? null : adapter.getItemCount();
                if (count == null) {
                    return;
                }
                // Extra bottom spacing below the last item
                if (position == count - 1) {
                    outRect.bottom = DisplayUtils.dpToPx(requireContext(), 16.0f);
                }
            }
        });

        stateLayout.setReloadOnclickListener(new StateLayout.OnReloadListener() {
            @Override
            public void onReload() {
                // The reload button takes the same path as onRefresh.
                refreshAdapter();
            }
        });
        observeLayout();
        // The null check means that when the view is rebuilt, the listener kept in cancelButton is
        // re-added rather than a second one being created.
        if (isFirstTab() && cancelButton == null) {
            cancelButton = new BaseCallback.Listener() {
                @Override
                public void onAdCountChanged(int adCount) {
                    // Counts that change while the tab is not visible to the user are not
                    // reported.
                    if (isUserVisible()) {
                        doReportExposure();
                    }
                }
            };
            BaseCallback.adCount.instance().addListener(cancelButton);
        }
    }

    public final void setState(StateLayout.LayoutState state) {
        // Stored before the view lookup, so a state set while there is no view is not lost.
        TEMPLATE_KEY = state;
        View root = getView();
        StateLayout stateLayout = (StateLayout) (root == null ? null : root.findViewById(R.id.resource_exception_layout));
        if (stateLayout != null) {
            stateLayout.setLayoutState(state);
        }
    }

    public final void scrollToTop() {
        handler = true;
        View root = getView();
        RecyclerView recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.recyclerView));
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Works only after scrollToTop has set handler to true. It then waits for the first layout
     * pass with a measured height above zero, scrolls to position 0 and removes its own listener,
     * so it runs once per scrollToTop.
     */
    public final void observeLayout() {
        if (Boolean.TRUE.equals(handler)) {
            handler = false;
            View root = getView();
            RecyclerView recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.recyclerView));
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    View currentRoot = WatermarkLayer.this.getView();
                    RecyclerView currentList = (RecyclerView) (currentRoot == null ? null : currentRoot.findViewById(R.id.recyclerView));
                    if (currentList == null) {
                        return;
                    }
                    int height = currentList.getMeasuredHeight();
                    if (height > 0) {
                        GridLayoutManager manager = WatermarkLayer.this.KEY_BUILDER;
                        if (manager != null) {
                            manager.scrollToPosition(0);
                        }
                        // removeOnGlobalLayoutListener exists only from that API level, and older
                        // levels use the earlier method name.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            currentList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            currentList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }

                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        refreshAdapter();
    }

    @Override
    public void onLazyLoad() {
        int count = KEY_PREFIX == null ? 0 : KEY_PREFIX.getItemCount();
        //曝光
        if (count > 0) {
            View root = getView();
            RecyclerView recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.recyclerView));
            // post runs the report after the current pass, when the layout manager can give
            // visible positions.
            recyclerView.post(() -> doReportExposure());
        }

        // Redraws the items only on the switch from off to on; later lazy loads with the flag
        // still on skip this block.
        if (!PAGE_URL_PATH && FeatureFlags.instance.isEnabled()) {
            if (KEY_PREFIX != null) {
                KEY_PREFIX.notifyDataSetChanged();
            }
            PAGE_URL_PATH = FeatureFlags.instance.isEnabled();
        }

        app.core.common.feature.analytics.BaseCallback.report(StringDecoder.jpegQuality(""), null, pageUrl, null, null);
    }

    public final class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 0 is the idle state, so the report runs once each time a scroll comes to rest.
            if (newState == 0) {
                doReportExposure();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                // Despite its name, this value is in scroll pixels: visible extent plus offset.
                // When it reaches the full scroll range, the list is at its bottom, and this is
                // checked only while scrolling down.
                int lastVisibleItemPosition = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset();
                if (lastVisibleItemPosition >= recyclerView.computeVerticalScrollRange()) {
                    int pref_type = PREF_RECORDS_KEY;
                    // Types 1 and 3 never load more on reaching the bottom.
                    if (pref_type != 1 && pref_type != 3) {
                        maybeRefresh();
                    }
                }
            }
        }

    }

    public final void bindAdapter(TemplateGridAdapter adapter) {
        this.KEY_PREFIX = adapter;
        if (KEY_PREFIX != null) {
            KEY_PREFIX.setCallback(new TemplateGridAdapter.Callback2() {
                @Override
                public void onClear() {
                    // After this, reaching the bottom no longer triggers maybeRefresh reloads.
                    CACHE_DIR_NAME = false;
                    setState(StateLayout.LayoutState.CONTENT);
                }

                @Override
                public void onLoading() {
                    // 显示加载中
                    setState(StateLayout.LayoutState.LOADING);
                }

                @Override
                public void onNoNetwork() {
                    // 显示无网络
                    setState(StateLayout.LayoutState.CONTENT);
                    // The toast needs a context, which a detached fragment would lack.
                    if (isAdded()) {
                        app.core.common.toast.Toaster.show(getContext(), R.string.no_network);
                    }
                }

                @Override
                public void onNoData() {
                    // 显示无数据
                    setState(StateLayout.LayoutState.NO_DATA);
                }

                @Override
                public void onLoad() {
                    setState(StateLayout.LayoutState.EMPTY);
                }

                @Override
                public void onSuccess() {
                    // 显示内容
                    setState(StateLayout.LayoutState.CONTENT);
                    if (isUserVisible()) {
                        View root = WatermarkLayer.this.getView();
                        RecyclerView recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.recyclerView));
                        if (recyclerView != null) {
                            // Exposure is reported only if the tab is visible to the user, and
                            // posted so that the new items are laid out first.
                            recyclerView.post(() -> doReportExposure());
                        }
                    }
                }

                @Override
                public void onError() {
                    // A failed load leaves the content state showing and explains the failure with
                    // a toast.
                    setState(StateLayout.LayoutState.CONTENT);
                    if (isAdded()) {
                        app.core.common.toast.Toaster.show(getContext(), R.string.store_load_failed);
                    }
                }

                @Override
                public void onEmptyData() {
                    setState(StateLayout.LayoutState.EMPTY_DATA);
                }
            });
        }
    }

    public final void refreshAdapter() {
        if (KEY_PREFIX != null) {
            KEY_PREFIX.reload();
        }
    }

    public final void maybeRefresh() {
        if (CACHE_DIR_NAME) {
            refreshAdapter();
        }

    }

    public final boolean isFirstTab() {
        return PREF_RECORDS_KEY == 0;
    }

    /**
     * Returns early unless the tab is type 0, the shared count is 0, the status is not 2, and the
     * visible range is valid within the adapter. When no item is visible, the first position is
     * negative and the method stops.
     */
    public final void doReportExposure() {
        if (!isFirstTab()) {
            return;
        }
        int count = BaseCallback.adCount.instance().count();
        boolean navigateToOnline = count == 0 && PREF_RECORDS_KEY == 0;
        if (!navigateToOnline) {
            return;
        }
        int status = BaseCallback.adCount.instance().getStatus();

        if (status == 2) {
            return;
        }
        if (KEY_BUILDER == null || KEY_PREFIX == null) {
            return;
        }
        int firstVisible = KEY_BUILDER.findFirstVisibleItemPosition();
        int lastVisible = KEY_BUILDER.findLastVisibleItemPosition();
        if (firstVisible < 0 || firstVisible > lastVisible || lastVisible >= KEY_PREFIX.getItemCount()) {
            return;
        }
        int visibleCount = 0;
        String watermark = "";
        // Only RendererBean items are counted and named. For example, if A, a non-bean and B are
        // visible, the result is visibleCount 2 and watermark "A,B".
        for (int position = firstVisible; position <= lastVisible; position++) {
            Object item = KEY_PREFIX == null ? null : KEY_PREFIX.getItem(position);
            if (item instanceof RendererBean) {
                visibleCount++;
                if (watermark.length() == 0) {
                    watermark = ((RendererBean) item).getName();
                } else {
                    watermark = watermark + "," + ((RendererBean) item).getName();
                }
            }
        }
        // The flag is 1 for any non-zero status; since status 2 has already returned, a status of
        // 1 sends 1 and a status of 0 sends 0.
        app.core.common.feature.analytics.BaseCallback.report(watermark, StringDecoder.jpegQuality(""), status != 0 ? 1 : 0, String.valueOf(visibleCount));
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        // The template page of one tab, with the adapter that loads the tab's templates.
        public final WatermarkLayer newInstance(String title, String key) {
            Bundle arguments = new Bundle();
            arguments.putString(StringDecoder.jpegQuality(""), key);
            WatermarkLayer fragment = new WatermarkLayer();
            fragment.setArguments(arguments);
            fragment.bindAdapter(new TemplateGridAdapter(key));
            return fragment;
        }
    }
}
