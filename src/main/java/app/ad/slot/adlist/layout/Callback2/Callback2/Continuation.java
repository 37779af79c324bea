/*
 * Abstract FrameLayout base for a screen that combines a banner, a horizontal tag strip, a
 * horizontal play list, a two-column grid and a ViewPager of per-tag fragments under an
 * AppBarLayout, with subclasses supplying the layout-specific work through the abstract methods.
 * Setup methods take the child views, attach decorations, adapters and listeners, and route user
 * events back into this class or to the MediaItem2 listener. State is shared through the tag list,
 * the per-tag-id counts in changesCount, the fragment list and the lazily created adapters.
 * setupViewPager and refreshClassify do nothing until homeTagList is set, and setupViewPager also
 * needs fragmentManager, so those setters must run first.
 */
package app.ad.slot.adlist.layout.Callback2.Callback2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import weltera.CustomViewPager;

import com.nornevio.llmbzly.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.ad.slot.adlist.entry.HomeEntry;
import app.ad.slot.adlist.home.BannerAd;
import app.ad.slot.adlist.home.BannerSettings;
import app.ad.slot.adlist.feed.BitmapTransitionView;
import app.ad.slot.adlist.layout.Callback2.Callback2.play.PlayAdapter;
import app.ui.base.common.ui.IntentExtractor;
import app.ad.slot.adlist.tab.AlbumListener;
import app.ad.slot.adlist.AdsCoreKt.HeaderFragment;
import app.data.api.model.bean.record.RendererBean;
import app.core.lib.common.ImageLoadHelper;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.adapter.list.bind.WatermarkLayer;
import app.ui.adapter.base.model.BannerItem;
import app.ui.adapter.base.model.BaseCallback;
import app.ui.adapter.base.stat.Tracker;
import app.ui.adapter.base.support.track.RecordTracker;
import app.ui.adapter.base.support.util.array.ArrayUtils;
import app.adapter.list.bind.tabs.CacheFactory;
import app.adapter.list.base.BaseRecyclerAdapter;
import app.ui.adapter.base.ScreenUtil;
import app.adapter.list.util.display.ScreenUtils;
import app.AppContextHolder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
public abstract class Continuation extends FrameLayout {
    /**
     * Compared against half the app bar offset in handleOffsetChanged to choose between
     * setResetBar and showBar.
     */
    public int bannerHeight;
    /**
     * Count per tag, keyed by BaseCallback.getId(); updateSelection writes 0 under the selected
     * tag's id and clearCache empties it.
     */
    public SparseIntArray changesCount;
    /**
     * Absolute app bar offset from the previous non-zero offset callback, so onScrollChanged fires
     * only when the offset actually moves.
     */
    public int lastAbsOffset;
    /**
     * Pages for the ViewPager, filled by buildFragments; page i matches tag i only when no tag
     * entry is null.
     */
    public ArrayList<Fragment> fragments;
    public boolean feedNewTagEnable;
    public BannerAd classifyAdapter;
    public PlayAdapter playAdapter;
    public WatermarkLayer bannerView;
    public List<BaseCallback> homeTagList;
    /**
     * Optional receiver of refresh, scroll, banner and fragment-scroll events; every call site
     * checks it for null, and clearCache drops it.
     */
    public MediaItem2 listener;
    public FragmentManager fragmentManager;
    /**
     * Passed unchanged to setResetBar or showBar on every non-zero offset change; defaults to
     * true.
     */
    public boolean resetBarStatus = true;

    public Continuation(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Runs on pull-to-refresh: notifies the listener, asks the subclass to refresh its pages, then
     * ends the spinner right away, without waiting for any loading those calls start.
     */
    public static final void handleRefresh(Continuation layer, SwipeRefreshLayout swipeRefreshLayout) {
        MediaItem2 listener = layer.getListener();
        if (listener != null) {
            listener.onRefresh();
        }
        layer.refreshPages();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Tag-area click: returns early when ClickGuard.isClick() is false, otherwise logs a tracking
     * event and opens a target through IntentExtractor with this view's context.
     */
    public static final void handleTagClick(Continuation layer, View view) {
        if (!ClickGuard.isClick()) {
            return;
        }
        Tracker.trackEvent(StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, 131062, null);
        IntentExtractor.open(layer.getContext(), StringDecoder.decode(""));
    }

    /**
     * AppBarLayout reports offsets from 0 when fully expanded down to -totalScrollRange when
     * collapsed, so i >= 0 holds only at full expansion and abs is how far the bar has collapsed.
     */
    public static final void handleOffsetChanged(Continuation token, AppBarLayout appBarLayout, int i) {
        token.setBannerScrolling(i >= 0);
        int abs = Math.abs(i);
        // At full expansion nothing else runs, so lastAbsOffset keeps its previous value.
        if (abs == 0) {
            return;
        }
        // Past half the banner height the subclass resets the bar, otherwise it shows it; e.g.
        // with bannerHeight 400, abs 250 > 200 calls setResetBar and abs 150 calls showBar.
        if (abs > token.getBannerHeight() / 2) {
            token.setResetBar(token.resetBarStatus);
        } else {
            token.showBar(token.resetBarStatus);
        }
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        MediaItem2 listener = token.getListener();
        if (listener != null) {
            // True once the bar has collapsed by its whole scroll range, e.g. abs 300 with
            // totalScrollRange 300.
            listener.onAppBarExpanded(abs >= totalScrollRange);
        }
        // Repeated callbacks with the same offset do not repeat onScrollChanged.
        if (token.lastAbsOffset != abs) {
            MediaItem2 listener2 = token.getListener();
            if (listener2 != null) {
                listener2.onScrollChanged();
            }
        }
        token.lastAbsOffset = abs;
    }

    /**
     * Banner image click, guarded with a 500 ms argument; opens the record from the given
     * activity, then reports the click with the same string.
     */
    public static final void handleBannerClick(RendererBean record, Activity activity, String str, View view) {
        if (!ClickGuard.isClick(500L)) {
            return;
        }
        record.onItemClick(activity, str);
        RecordTracker.INSTANCE.trackClick(record, null, str);
    }

    /**
     * Tag chosen in the classify strip: selection state is updated first, then the subclass reacts
     * to the new index.
     */
    public static final void handleTagSelected(Continuation token, int i) {
        token.updateSelection(i);
        token.notifyTagChanged(i);
    }

    public final int getBannerHeight() {
        return this.bannerHeight;
    }

    public final WatermarkLayer getBannerView() {
        return this.bannerView;
    }

    public final boolean getFeedNewTagEnable() {
        return this.feedNewTagEnable;
    }

    public final FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    public final ArrayList<Fragment> getFragments() {
        return this.fragments;
    }

    public final MediaItem2 getListener() {
        return this.listener;
    }

    public final SparseIntArray getMChangesCount() {
        return this.changesCount;
    }

    public final BannerAd getMClassifyAdapter() {
        return this.classifyAdapter;
    }

    public final List<BaseCallback> getMHomeTagList() {
        return this.homeTagList;
    }

    public final PlayAdapter getMPlayAdapter() {
        return this.playAdapter;
    }

    public final void setBannerHeight(int i) {
        this.bannerHeight = i;
    }

    public final void setBannerView(WatermarkLayer watermarkLayer) {
        this.bannerView = watermarkLayer;
    }

    public final void setFeedNewTagEnable(boolean z) {
        this.feedNewTagEnable = z;
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final void setFragments(ArrayList<Fragment> arrayList) {
        this.fragments = arrayList;
    }

    public final void setListener(MediaItem2 given0) {
        this.listener = given0;
    }

    public final void setMChangesCount(SparseIntArray sparseIntArray) {
        this.changesCount = sparseIntArray;
    }

    public final void setMClassifyAdapter(BannerAd playViewAdapter) {
        this.classifyAdapter = playViewAdapter;
    }

    public final void setMHomeTagList(List<BaseCallback> list) {
        this.homeTagList = list;
    }

    public final void setMPlayAdapter(PlayAdapter playAdapter) {
        this.playAdapter = playAdapter;
    }

    public final void setResetBarStatus(boolean z) {
        this.resetBarStatus = z;
    }

    public abstract void setTabClassifyVisible(boolean z);

    public abstract void showBar(boolean z);

    /**
     * Calls refreshHeader first, then pauses every AlbumListener page and stops every
     * BitmapTransitionView page; other fragment types and a null list are skipped.
     */
    public void pauseFragments() {
        refreshHeader();
        ArrayList<Fragment> arrayList = this.fragments;
        if (arrayList != null) {
            for (Fragment fragment : arrayList) {
                if (fragment instanceof AlbumListener) {
                    ((AlbumListener) fragment).pauseContent();
                } else if (fragment instanceof BitmapTransitionView) {
                    ((BitmapTransitionView) fragment).stopContent();
                }
            }
        }
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public abstract void refreshPages();

    public abstract void refreshHeader();

    /**
     * Empties changesCount in place but keeps the array, and drops listener and homeTagList, so
     * updateSelection, refreshClassify and setupViewPager do nothing until a tag list is set
     * again.
     */
    public void clearCache() {
        SparseIntArray sparseIntArray = this.changesCount;
        if (sparseIntArray != null) {
            ArrayUtils.INSTANCE.clearArray(sparseIntArray);
        }
        this.listener = null;
        this.homeTagList = null;
    }

    /**
     * A null pager is ignored; each call adds another listener, so calling it twice reports every
     * selection twice.
     */
    public final void addPageListener(CustomViewPager pager) {
        if (pager != null) {
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float f, int i2) {
                }

                @Override
                public void onPageSelected(int i) {
                    Continuation.this.onPageChanged(i);
                    // The position is logged 1-based, e.g. page index 2 is logged as "3".
                    Tracker.trackPage(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, String.valueOf(i + 1), null, null, null, 3802, null);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
    }

    /**
     * Horizontal LinearLayoutManager (orientation 0, not reversed) with 16 dp spacing; reuses
     * playAdapter or creates and stores one, so later updates reach the same adapter.
     */
    public final void setupPlayRecycler(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    if (childAdapterPosition >= 0) {
                        BaseRecyclerAdapter mPlayAdapter = Continuation.this.getMPlayAdapter();
                        Integer itemCount = mPlayAdapter == null ? null : mPlayAdapter.getItemCount();
                        // Only add spacing once the adapter holds at least one item
                        if ((itemCount == null ? -1 : itemCount.intValue() - 1) >= 0) {
                            // The first item gets 16 dp on both sides and every other item 16 dp
                            // on its right, so edges and gaps are all 16 dp; e.g. three items give
                            // 16|A|16|B|16|C|16.
                            if (childAdapterPosition == 0) {
                                rect.left = ScreenUtils.dp(view.getContext(), 16.0f);
                                rect.right = ScreenUtils.dp(view.getContext(), 16.0f);
                            } else {
                                rect.right = ScreenUtils.dp(view.getContext(), 16.0f);
                            }
                        }
                    }
                }
            });
            PlayAdapter mPlayAdapter = getMPlayAdapter();
            if (mPlayAdapter == null) {
                PlayAdapter playViewAdapter = new PlayAdapter();
                setMPlayAdapter(playViewAdapter);
                mPlayAdapter = playViewAdapter;
            }
            recyclerView.setAdapter(mPlayAdapter);
        }
    }

    public final void setupGridRecycler(RecyclerView recyclerView) {
        if (recyclerView != null) {
            // Two-column vertical grid (span count 2, orientation 1, not reversed); no adapter is
            // set here.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, 1, false));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    if (childAdapterPosition >= 0) {
                        // Even positions fall in the left column and odd ones in the right, with
                        // one span per item: 16 + 8 on the left item and 8 + 16 on the right item
                        // give 16 dp outer margins and a 16 dp middle gap.
                        if (childAdapterPosition % 2 == 0) {
                            rect.left = ScreenUtils.dp(view.getContext(), 16.0f);
                            rect.right = ScreenUtils.dp(view.getContext(), 8.0f);
                        } else {
                            rect.left = ScreenUtils.dp(view.getContext(), 8.0f);
                            rect.right = ScreenUtils.dp(view.getContext(), 16.0f);
                        }
                        // Each cell also gets 12 dp below it; this uses ScreenUtil.dp2px rather
                        // than ScreenUtils.dp.
                        rect.bottom = (int) ScreenUtil.dp2px(recyclerView.getContext(), 12.0f);
                    }
                }
            });
        }
    }

    /**
     * Creates one page per non-null tag, marks only tag 0 as first, and stores the result in
     * fragments; an empty list returns a new empty list without touching fragments.
     */
    public final ArrayList<Fragment> buildFragments(List<BaseCallback> list) {
        if (list.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<Fragment> arrayList = new ArrayList<>();
        // With the new-tag feed enabled, the album page sits at index 1 instead of 0
        int albumIndex = this.feedNewTagEnable ? 1 : 0;
        int size = list.size() - 1;
        if (size >= 0) {
            int i2 = 0;
            while (true) {
                int i3 = i2 + 1;
                int i = i2;
                i2 = i3;
                // A null entry adds no page, so later pages shift down one index relative to their
                // tags.
                BaseCallback we98 = CollectionsKt.getOrNull(list, i);
                if (we98 != null) {
                    we98.setFirst(i == 0);
                    // Example with feedNewTagEnable true and three tags: the pages are header(id
                    // of tag 0), album, header(id of tag 2).
                    if (i == albumIndex) {
                        arrayList.add(createAlbumFragment());
                    } else {
                        arrayList.add(createHeaderFragment(we98.getId()));
                    }
                }
                if (i3 > size) {
                    break;
                }
            }
        }
        this.fragments = arrayList;
        return arrayList;
    }

    public abstract void notifyTagChanged(int i);

    /**
     * Stores the banner view even when null; a non-null view gets click, close and page-selection
     * callbacks and is shown or hidden according to BannerSettings.
     */
    public final void bindBanner(WatermarkLayer watermarkLayer) {
        this.bannerView = watermarkLayer;
        if (watermarkLayer != null) {
            watermarkLayer.setClickBannerView(BannerClickHandler.INSTANCE);
            final class AdCloseCallback extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return onAdClose((BannerItem) obj, ((Number) obj2).intValue());
                }

                /**
                 * Forwards the item and index to listener.onBannerClick; returns null instead of
                 * Unit when no listener is set.
                 */
                public final Unit onAdClose(BannerItem item, int i) {
                    MediaItem2 listener = Continuation.this.getListener();
                    Unit result;
                    if (listener == null) {
                        result = null;
                    } else {
                        listener.onBannerClick(item, i);
                        result = Unit.INSTANCE;
                    }
                    return result;
                }

                public AdCloseCallback() {
                    super(2);
                }
            }
            watermarkLayer.setAdCloseClickListener(new AdCloseCallback());
            final class PageSelectedCallback extends Lambda implements Function3 {
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    onPageSelectedWithIndex(((Number) obj).intValue(), (RendererBean) obj2, (Integer) obj3);
                    return Unit.INSTANCE;
                }

                /**
                 * The record argument is ignored; only the index and the optional Integer reach
                 * onSelectedWithIndex.
                 */
                public final void onPageSelectedWithIndex(int i, RendererBean record, Integer num) {
                    Continuation.this.onSelectedWithIndex(i, num);
                }

                public PageSelectedCallback() {
                    super(3);
                }
            }
            watermarkLayer.setOnPageSelectedWithIndex(new PageSelectedCallback());
            // 0 is View.VISIBLE and 8 is View.GONE.
            watermarkLayer.setVisibility(BannerSettings.INSTANCE.isVisible() ? 0 : 8);
        }
    }

    public abstract void setBannerScrolling(boolean z);

    public abstract void onSelectedWithIndex(int i, Integer num);

    public abstract void onPageChanged(int i);

    public abstract void setResetBar(boolean z);

    public abstract void onShowTags();

    /**
     * Adds 16 dp before the first item and after the last item of the classify strip, with no
     * spacing in between; this method sets no layout manager or adapter.
     */
    public final void setupClassifyRecycler(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    // Position 0 always takes this branch, so a single-item strip gets no right
                    // margin.
                    if (childAdapterPosition == 0) {
                        rect.left = ScreenUtils.dp(view.getContext(), 16.0f);
                        rect.right = 0;
                    } else {
                        BannerAd mClassifyAdapter = Continuation.this.getMClassifyAdapter();
                        Integer lastPosition;
                        // With no classifyAdapter yet, lastPosition stays null and every item
                        // after the first gets zero margins.
                        if (mClassifyAdapter == null) {
                            lastPosition = null;
                        } else {
                            lastPosition = mClassifyAdapter.getItemCount() - 1;
                        }
                        if (lastPosition != null && childAdapterPosition == lastPosition.intValue()) {
                            rect.right = ScreenUtils.dp(view.getContext(), 16.0f);
                            rect.left = 0;
                        } else {
                            rect.left = 0;
                            rect.right = 0;
                        }
                    }
                }
            });
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateSelection(int i) {
        List<BaseCallback> list = this.homeTagList;
        if (list != null) {
            int size = list.size() - 1;
            if (size >= 0) {
                int i2 = 0;
                while (true) {
                    int i3 = i2 + 1;
                    int i4 = i2;
                    i2 = i3;
                    BaseCallback we98 = CollectionsKt.getOrNull(list, i4);
                    if (we98 != null) {
                        we98.setFirst(i4 == i);
                    }
                    if (i3 > size) {
                        break;
                    }
                }
            }
            // An out-of-range index, e.g. -1, still clears every first flag but resets no count.
            if (i > -1 && i < list.size()) {
                BaseCallback we982 = CollectionsKt.getOrNull(list, i);
                if (we982 != null) {
                    we982.setSelected(0);
                    SparseIntArray mChangesCount = getMChangesCount();
                    if (mChangesCount != null) {
                        mChangesCount.put(we982.getId(), 0);
                    }
                }
            }
            BannerAd bannerAd = this.classifyAdapter;
            if (bannerAd != null) {
                bannerAd.notifyDataSetChanged();
            }
        }
    }

    /**
     * Tints the refresh spinner using the application context and routes pull-to-refresh into
     * handleRefresh.
     */
    public final void setupRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(AppContextHolder.getContext(), R.color.dn));
            swipeRefreshLayout.setOnRefreshListener(() -> handleRefresh(this, swipeRefreshLayout));
        }
    }

    /**
     * Page for tag id i whose scroll callbacks reach the listener: idle becomes onAction and
     * scrolling becomes onDismiss.
     */
    public final BitmapTransitionView createHeaderFragment(int i) {
        BitmapTransitionView deptViewFragment = new BitmapTransitionView(i);
        deptViewFragment.setHeaderFragment(new HeaderFragment() {
            @Override
            public void onIdle() {
                MediaItem2 listener = Continuation.this.getListener();
                if (listener != null) {
                    listener.onAction();
                }
            }

            @Override
            public void onScrolling() {
                MediaItem2 listener = Continuation.this.getListener();
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        return deptViewFragment;
    }

    /**
     * Shows the first record of list as a full-width banner. Nothing happens when the view's
     * context is not a live Activity. imageView is hidden when the list is null or empty, or when
     * the first record is null or has no image URL.
     */
    public final void loadBannerImage(ImageView imageView, List<RendererBean> list, String str) {
        Context context = getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            if (list != null) {
                Activity activity2 = activity;
                if (!list.isEmpty()) {
                    RendererBean record = CollectionsKt.getOrNull(list, 0);
                    if (record == null) {
                        if (imageView != null) {
                            imageView.setVisibility(8);
                        }
                    } else if (TextUtils.isEmpty(record.getImageUrl())) {
                        if (imageView != null) {
                            imageView.setVisibility(8);
                        }
                    } else {
                        // The show is reported before imageView is checked, so it is reported even
                        // when imageView is null.
                        RecordTracker.INSTANCE.reportShow(record, null, str);
                        Float ratio = record.getRatio();
                        float f = 0.0f;
                        if (ratio != null) {
                            f = ratio.floatValue();
                        }
                        int screenWidth = ScreenUtils.getScreenSize(activity2).x;
                        // The height is the screen width divided by the ratio, truncated; e.g.
                        // width 1080 and ratio 2.5 give 432. A missing or non-positive ratio
                        // leaves the layout params unchanged.
                        if (f > 0.0f) {
                            int i = (int) (((float) screenWidth) / f);
                            ViewGroup.LayoutParams layoutParams = null;
                            ViewGroup.LayoutParams layoutParams2 = imageView == null ? null : imageView.getLayoutParams();
                            if (layoutParams2 != null) {
                                layoutParams2.width = screenWidth;
                            }
                            if (imageView != null) {
                                layoutParams = imageView.getLayoutParams();
                            }
                            if (layoutParams != null) {
                                layoutParams.height = i;
                            }
                        }
                        if (imageView != null) {
                            // The screen width is appended to the image URL after the decoded
                            // string, and R.drawable.a4k is passed for both drawable arguments.
                            ImageLoadHelper.loadWithDefaults(imageView, record.getImageUrl() + StringDecoder.decode("") + screenWidth, R.drawable.a4k, R.drawable.a4k, null, false, false, 112, null);
                            imageView.setOnClickListener(view -> handleBannerClick(record, activity2, str, view));
                            imageView.setVisibility(0);
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
            if (imageView != null) {
                imageView.setVisibility(8);
            }
        }
    }

    /**
     * A null view is ignored; clicks go through handleTagClick.
     */
    public final void setupTagClick(View view) {
        if (view != null) {
            view.setOnClickListener(clicked -> handleTagClick(this, clicked));
        }
    }

    /**
     * Each call adds another offset listener; every offset change runs handleOffsetChanged.
     */
    public final void setupAppBar(AppBarLayout appBarLayout) {
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (bar, offset) -> handleOffsetChanged(this, bar, offset));
        }
    }

    /**
     * Album page with the same scroll-to-listener mapping as createHeaderFragment.
     */
    public final AlbumListener createAlbumFragment() {
        AlbumListener env = new AlbumListener();
        env.setCallback(new HeaderFragment() {
            @Override
            public void onIdle() {
                MediaItem2 listener = Continuation.this.getListener();
                if (listener != null) {
                    listener.onAction();
                }
            }

            @Override
            public void onScrolling() {
                MediaItem2 listener = Continuation.this.getListener();
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        return env;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void refreshClassify(RecyclerView recyclerView) {
        List<BaseCallback> list = this.homeTagList;
        if (list != null) {
            SparseIntArray sparseIntArray = this.changesCount;
            int size = sparseIntArray == null ? 0 : sparseIntArray.size();
            if (size > 0) {
                for (BaseCallback we98 : list) {
                    if (we98.getId() == -1) {
                        SparseIntArray mChangesCount = getMChangesCount();
                        we98.setSelected(mChangesCount == null ? 0 : mChangesCount.get(we98.getId(), 0));
                    }
                }
            }
            BannerAd bannerAd = this.classifyAdapter;
            if (bannerAd != null) {
                bannerAd.notifyDataSetChanged();
                return;
            }
            BannerAd bannerAd2 = new BannerAd(list);
            // Clicks on a tag position go through handleTagSelected, which updates the selection
            // and then calls notifyTagChanged.
            bannerAd2.setOnItemClick(position -> handleTagSelected(this, position));
            Unit unit = Unit.INSTANCE;
            this.classifyAdapter = bannerAd2;
            if (recyclerView != null) {
                recyclerView.setAdapter(bannerAd2);
            }
        }
    }

    /**
     * Needs fragmentManager and homeTagList, otherwise returns without touching the pager; reuses
     * a non-empty fragments list or builds one from the tags.
     */
    public final void setupViewPager(ViewPager viewPager) {
        FragmentManager fragmentManager2 = this.fragmentManager;
        if (fragmentManager2 == null) {
            return;
        }
        List<BaseCallback> list = this.homeTagList;
        if (list == null) {
            return;
        }
        ArrayList<Fragment> arrayList = this.fragments;
        if (arrayList == null || arrayList.isEmpty()) {
            arrayList = buildFragments(list);
        } else {
            arrayList = this.fragments;
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
        }
        CacheFactory fragmentPagerAdapter = new CacheFactory(arrayList, fragmentManager2);
        if (viewPager != null) {
            viewPager.setAdapter(fragmentPagerAdapter);
            viewPager.setCurrentItem(0);
            // The offscreen limit equals the page count, so every page stays created once loaded.
            viewPager.setOffscreenPageLimit(arrayList.size());
            // Each call adds another listener; a page change updates tag selection before
            // onPageChangedIndex.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float f, int i2) {
                }

                @Override
                public void onPageSelected(int i) {
                    Continuation.this.updateSelection(i);
                    Continuation.this.onPageChangedIndex(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
    }

    public abstract void onPageChangedIndex(int i);

    /**
     * The data hooks from here down are implemented by subclasses and are not called anywhere in
     * this class.
     */
    public abstract void setAdapterRefresh();

    public abstract void updateRecords(List<RendererBean> list);

    public abstract void updateGridRecords(List<RendererBean> list);

    public abstract void updatePlayRecords(List<RendererBean> list);

    public abstract void updateBannerImages(List<RendererBean> list);

    public abstract void onEntriesUpdated(List<HomeEntry> list);

    public abstract void onBannersUpdated(List<BannerItem> list);

    public abstract void onTagsUpdated(List<BaseCallback> list);
}
