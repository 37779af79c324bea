/*
 * Hosts the subject tab screen, a horizontal RecyclerView strip of tab titles kept in step with a
 * ViewPager of TemplateListFragment pages, plus a popup menu for jumping to any tab. onViewCreated
 * calls initViews, which starts loadTabs on a lazily created main scope. That coroutine requests
 * the tabs on the IO dispatcher and falls back to the local tabs on ApiException. It then copies
 * the result into tabList, hands it to the adapter and binds the pager. onDestroyView cancels the
 * scope's children, so an unfinished load is cancelled when the view goes away.
 */
package app.feature.template.ui.subject.tab;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.filter.camera.lite.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;

import app.ads.image.common.util.ScreenUtils;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.tabs.CacheFactory;
import app.feature.template.ui.model.SubjectTabBean;
import app.feature.template.ui.network.ApiException;
import app.feature.template.ui.network.ApiResponse;
import app.feature.template.ui.subject.SubjectTabMenuHelper;
import app.feature.template.ui.subject.adapter.SubjectTabAdapter;
import app.framework.base.ui.fragment.BaseFragment;
import app.library.template.page.list.TemplateListFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class SubjectTabFragment extends BaseFragment {
    public static final Companion Companion;
    /**
     * Holds the tabs from the last load. loadTabs clears and refills this same list in place and
     * passes it to the adapter's setItems.
     */
    public ArrayList<SubjectTabBean> tabList = new ArrayList<>();
    /**
     * Pages built for tabList. bindPager calls buildTabFragments only while this is null or empty,
     * so once it is filled, later binds reuse these pages.
     */
    public ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Created on the first getTabAdapter call; this one adapter serves the strip, the menu and the
     * page listener.
     */
    public final Lazy tabAdapterLazy = LazyKt.lazy(SubjectTabFragment$8.INSTANCE);
    /**
     * Scope created on the first getScope call and kept for the fragment's whole life.
     * onDestroyView cancels only its children, so a recreated view can launch into the same scope.
     */
    public final Lazy scopeLazy = LazyKt.lazy(SubjectTabFragment$6.INSTANCE);

    static {
        StringDecoder.decode("");
        Companion = new Companion(null);
    }

    /**
     * These static bridges let the nested lambda, listener and coroutine classes reach the
     * fragment's members.
     */
    public static final void access$bindPager(SubjectTabFragment fragment, ViewPager pager) {
        fragment.bindPager(pager);
    }

    /**
     * Runs when the menu popup closes. It sets the menu icon back to image level 0, undoing the
     * level 1 that showMenu sets while the popup is open.
     */
    public static final void resetMenuIcon(SubjectTabFragment fragment) {
        View view = fragment.getView();
        ImageView menuIcon = (ImageView) (view == null ? null : view.findViewById(R.id.iv_subject_tab_menu));
        if (menuIcon != null) {
            menuIcon.setImageLevel(0);
        }
    }

    public static final void access$scrollToTab(SubjectTabFragment fragment, int index) {
        fragment.scrollToTab(index);
    }

    public static final SubjectTabAdapter access$getTabAdapter(SubjectTabFragment fragment) {
        return fragment.getTabAdapter();
    }

    /**
     * Does nothing when the fragment has no activity. The popup is filled from the adapter's
     * current items and selected index, so it mirrors the strip. Choosing entry N calls
     * scrollToTab(N), which moves the strip and the pager together.
     */
    public static final void showMenu(SubjectTabFragment fragment, View anchor) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            final class _7 extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    // The menu helper passes the chosen index boxed as a Number; it is unboxed to
                    // an int here.
                    onSelect(((Number) o).intValue());
                    return Unit.INSTANCE;
                }

                public final void onSelect(int index) {
                    SubjectTabFragment.access$scrollToTab(fragment, index);
                }

                public _7() {
                    super(1);
                }
            }
            SubjectTabMenuHelper menuHelper = new SubjectTabMenuHelper(activity, new _7());
            menuHelper.setTabs(fragment.getTabAdapter().getItems());
            menuHelper.setSelected(fragment.getTabAdapter().getSelectedIndex());
            menuHelper.show(anchor);
            menuHelper.setOnDismissListener(() -> resetMenuIcon(fragment));
            View view = fragment.getView();
            // Level 1 marks the icon while the popup shows. The lookup checks for null, so a
            // missing view or icon just skips this step.
            ImageView menuIcon = (ImageView) (view == null ? null : view.findViewById(R.id.iv_subject_tab_menu));
            if (menuIcon != null) {
                menuIcon.setImageLevel(1);
            }
        }
    }

    public static final ArrayList access$getTabList(SubjectTabFragment fragment) {
        return fragment.tabList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels running children such as an unfinished loadTabs, but not the scope itself, so a
        // new view can launch into it again.
        JobKt.cancelChildren(getScope().getCoroutineContext(), (CancellationException) null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    public final CoroutineScope getScope() {
        return (CoroutineScope) scopeLazy.getValue();
    }

    public final void setupMenuClick() {
        View menuView = getView();
        ImageView menuIcon = (ImageView) (menuView == null ? null : menuView.findViewById(R.id.iv_subject_tab_menu));
        if (menuIcon != null) {
            // Each click opens a new popup anchored at the clicked icon.
            menuIcon.setOnClickListener(v -> showMenu(this, v));
        }
    }

    public final SubjectTabAdapter getTabAdapter() {
        return (SubjectTabAdapter) tabAdapterLazy.getValue();
    }

    /**
     * Builds one TemplateListFragment page for each non-null tab, tinted with that tab's indicator
     * color, and stores the list in fragmentList. An empty input returns a new empty list and
     * leaves fragmentList unchanged. For example, 3 tabs give count 2, so the loop runs for i = 0,
     * 1 and 2 and stops once position 3 is greater than 2.
     */
    public final ArrayList<Fragment> buildTabFragments(List<SubjectTabBean> tabs) {
        if (tabs.isEmpty()) {
            return new ArrayList<>();
        }

        ArrayList<Fragment> value = new ArrayList<>();
        int i = 0;
        int count = tabs.size() - 1;
        if (count >= 0) {
            while (true) {
                int position = i + 1;
                // getOrNull returns null instead of throwing; a null entry is skipped, so there
                // can be fewer pages than tabs.
                SubjectTabBean tab = CollectionsKt.getOrNull(tabs, i);
                if (tab != null) {
                    View view = getView();
                    // The index, the pager's view id as a string and a newly built indicator
                    // fragment go to getCachedFragment, and its result is the page that is added.
                    value.add(getCachedFragment(i,
                            String.valueOf(((ViewPager) (view == null ? null : view.findViewById(R.id.vp_template)))
                            .getId()), createTabIndicator(tab.getTabIndicatorColor())));
                }
                if (position > count) {
                    break;
                }
                i = position;
            }
        }

        fragmentList = value;
        return value;
    }

    /**
     * Attaches a CacheFactory adapter over the pages to the given pager and starts it at page 0.
     * The pages come from fragmentList, or are built from tabList when fragmentList is null or
     * empty. A null pager means only the page list is prepared.
     */
    public final void bindPager(ViewPager viewPager) {
        FragmentManager fragmentManager = getChildFragmentManager();
        Collection collection = fragmentList;
        ArrayList<Fragment> fragments;
        // The 0/1 expression is 1 exactly when fragmentList is null or empty, and that case
        // rebuilds the pages.
        if ((collection != null && !collection.isEmpty() ? 0 : 1) != 0) {
            fragments = buildTabFragments(tabList);
        } else {
            fragments = fragmentList;
        }
        // Pages are managed by the child fragment manager, so they belong to this fragment and not
        // to the activity.
        CacheFactory adapter = new CacheFactory(fragments, fragmentManager);
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            // The limit equals the page count, so every page stays alive once created; with 5
            // pages the pager keeps up to 5 on each side of the current one.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // A swipe keeps the strip in step: the adapter selection moves to the new
                    // page, then the strip scrolls so that tab is visible.
                    SubjectTabFragment.access$getTabAdapter(SubjectTabFragment.this)
                            .setSelectedIndex(position);
                    View view = SubjectTabFragment.this.getView();
                    ((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_tab_Classify)))
                            .smoothScrollToPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });
        }
    }

    @Override
    public void preCreate(Bundle savedInstanceState) {
        super.preCreate(savedInstanceState);
        setContentViewLayout(com.nornevio.llmbzly.R.layout.tx);
    }

    /**
     * Each page gets its tab's indicator color and a listener whose show and hide callbacks do
     * nothing.
     */
    public final TemplateListFragment createTabIndicator(int color) {
        TemplateListFragment indicator = new TemplateListFragment(color);
        indicator.setListener(new SubjectTabFragment$3());
        return indicator;
    }

    /**
     * Single path for switching tabs from strip clicks and menu choices. It marks the index as
     * selected, smoothly scrolls the recycler under rv_subject and animates the pager to that
     * page. Moving the pager also fires onPageSelected from bindPager, which sets the same index
     * again and scrolls the strip.
     */
    public final void scrollToTab(int index) {
        getTabAdapter().setSelectedIndex(index);
        View view = getView();
        // Each view lookup is checked for null, so a missing view is skipped and does not fail.
        View view0 = view == null ? null : view.findViewById(R.id.rv_subject);
        if (view0 != null) {
            ((RecyclerView) view0).smoothScrollToPosition(index);
        }
        View view1 = getView();
        View view2 = view1 != null ? view1.findViewById(R.id.vp_template) : null;
        if (view2 != null) {
            ((ViewPager) view2).setCurrentItem(index, true);
        }
    }

    /**
     * Launches the load coroutine, then wires the strip so that item clicks go to scrollToTab and
     * spacing is added around the tab items. The launch uses the default start on a
     * main-dispatcher scope, so the coroutine body is dispatched and does not run inline here.
     */
    public final void loadTabs() {
        final class _4 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object x) {
                // State machine over label: 0 is the first entry and requests tabs from the
                // network, 1 resumes with that response and 2 resumes with the local fallback
                // response. Every path ends by filling the adapter, selecting tab 0 and binding
                // the pager.
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                View view = null;
                l1: {
                    l2: {
                        l3: {
                            ApiException apiException;
                            if (state != 0) {
                                if (state != 1) {
                                    if (state != 2) {
                                        // Only labels 0, 1 and 2 are ever set, so any other value
                                        // means an invalid resume.
                                        throw new IllegalStateException(StringDecoder.decode(""));
                                    }
                                    ResultKt.throwOnFailure(x);
                                    // Resuming in state 2 goes straight to handling the local
                                    // response.
                                    break l2;
                                }
                                try {
                                    if (false) {
                                        throw (ApiException) null;
                                    }
                                    // Resuming in state 1 rethrows any failure from the request;
                                    // an ApiException is caught and sent to the local fallback.
                                    ResultKt.throwOnFailure(x);
                                } catch (ApiException e) {
                                    apiException = e;
                                    break l3;
                                }
                            } else {
                                ResultKt.throwOnFailure(x);
                                try {
                                    if (false) {
                                        throw (ApiException) null;
                                    }
                                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                                    SubjectTabFragment$4$1_ requestBlock = new SubjectTabFragment$4$1_(null);
                                    // label is set before the call so that, if withContext
                                    // suspends, the next resume continues in state 1.
                                    label = 1;
                                    x = BuildersKt.withContext(dispatcher, requestBlock, this);
                                    // On suspension the marker is returned; the response comes
                                    // back later through a resume with label 1.
                                    if (x == suspended) {
                                        return suspended;
                                    }
                                } catch (ApiException e) {
                                    apiException = e;
                                    break l3;
                                }
                            }
                            try {
                                if (false) {
                                    throw (ApiException) null;
                                }
                                ApiResponse response = (ApiResponse) x;
                                // A successful response replaces tabList's contents in place with
                                // its data list.
                                SubjectTabFragment.access$getTabList(SubjectTabFragment.this)
                                        .clear();
                                List tabs = response.getData();
                                Boxing.boxBoolean(SubjectTabFragment.access$getTabList(SubjectTabFragment.this)
                                        .addAll(tabs));
                                // Skips the fallback and goes straight to updating the adapter and
                                // the pager.
                                break l1;
                            } catch (ApiException e) {
                                apiException = e;
                            }
                        }
                        // The request failed with ApiException: load the tabs from getLocalTabs() instead
                        Dispatchers dispatchers = Dispatchers.INSTANCE;
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        SubjectTabFragment$4$1 localBlock = new SubjectTabFragment$4$1(null);
                        // State 2 marks that the next resume carries the local response.
                        label = 2;
                        x = BuildersKt.withContext(dispatcher, localBlock, this);
                        if (x == suspended) {
                            return suspended;
                        }
                    }
                    // The local response and its data are checked for null here, unlike the
                    // network path; if either is null, tabList stays empty.
                    ApiResponse response = (ApiResponse) x;
                    SubjectTabFragment.access$getTabList(SubjectTabFragment.this)
                            .clear();
                    if (response != null) {
                        List tabs = response.getData();
                        if (tabs != null) {
                            Boxing.boxBoolean(SubjectTabFragment.access$getTabList(SubjectTabFragment.this)
                                    .addAll(tabs));
                        }
                    }
                }
                // tabList goes into the adapter and tab 0 is selected before the pages are bound,
                // so the strip and the pager (set to item 0 in bindPager) both start at the first
                // tab.
                SubjectTabFragment.access$getTabAdapter(SubjectTabFragment.this)
                        .setItems(SubjectTabFragment.access$getTabList(SubjectTabFragment.this));
                SubjectTabFragment.access$getTabAdapter(SubjectTabFragment.this)
                        .setSelectedIndex(0);
                SubjectTabFragment tabFragment = SubjectTabFragment.this;
                View view1 = tabFragment.getView();
                SubjectTabFragment.access$bindPager(tabFragment,
                        (ViewPager) (view1 != null ? view1.findViewById(R.id.vp_template) : view));
                return Unit.INSTANCE;
            }

            public _4(Continuation<? super _4> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new _4((Continuation) continuation);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((_4) (Object) create(scope, continuation))
                        .invokeSuspend(Unit.INSTANCE);
            }
        }
        // Runs on the fragment's main scope with no extra context, so tabList and the views are
        // updated on the main dispatcher and the job is cancelled by onDestroyView.
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new _4(null));
        final class _5 extends Lambda implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                // The adapter reports the clicked view and its position; the position is unboxed
                // and passed to scrollToTab.
                onItemClick((View) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }

            public final void onItemClick(View view, int index) {
                SubjectTabFragment.access$scrollToTab(SubjectTabFragment.this, index);
            }

            public _5() {
                super(2);
            }
        }
        getTabAdapter().setOnItemClick(new _5());
        View view = getView();
        // The strip is the rv_tab_Classify recycler, the same one the page listener scrolls.
        RecyclerView tabRecycler = (RecyclerView) (view != null ? view.findViewById(R.id.rv_tab_Classify) : null);
        tabRecycler.setAdapter(getTabAdapter());
        // Spacing: the first item gets 18dp on its left and the last gets 18dp on its right. Every
        // other side gets 11dp, so neighbouring items are 22dp apart.
        tabRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Both sizes are converted to pixels once, when the decoration is created.
            public final int edgeSpace = ScreenUtils.dp2px(SubjectTabFragment.this.getHostContext(), 18.0F);
            public final int itemSpace = ScreenUtils.dp2px(SubjectTabFragment.this.getHostContext(), 11.0F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // A negative position means the view is not tied to an adapter item, so its
                // offsets are left as they are.
                if (position < 0) return;

                // This is checked before the last-item test, so a lone tab gets the first-item
                // offsets: 18dp left and 11dp right.
                if (position == 0) {
                    outRect.left = edgeSpace;
                    outRect.right = itemSpace;
                    return;
                }

                // getLastIndex is size minus 1; with 4 tabs, position 3 gets 11dp on the left and
                // 18dp on the right.
                if (position == CollectionsKt.getLastIndex(
                        SubjectTabFragment.access$getTabAdapter(SubjectTabFragment.this).getItems())) {
                    outRect.left = itemSpace;
                    outRect.right = edgeSpace;
                    return;
                }

                outRect.left = itemSpace;
                outRect.right = itemSpace;
            }
        });
    }

    /**
     * Runs for each created view: it starts a fresh load and hooks up the menu icon's click.
     */
    public final void initViews(View view) {
        loadTabs();
        setupMenuClick();
    }

    /**
     * Does nothing; tab loading happens in initViews.
     */
    @Override
    public void lazyLoad() {
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Creates the fragment with no arguments; its tabs are loaded only after its view is
         * created.
         */
        public final SubjectTabFragment newInstance() {
            return new SubjectTabFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
