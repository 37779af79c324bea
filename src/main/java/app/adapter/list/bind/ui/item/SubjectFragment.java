/*
 * Shows a row of tab titles above a swipeable pager of video template pages, for the category
 * index passed in the fragment arguments. Once the view exists, onViewCreated calls initData,
 * which reads the arguments, builds the title adapter and wires the listeners; loadData then fills
 * both widgets. It runs on lazy load or reload from the state layout. Tab clicks, the popup tab
 * menu and pager swipes all go through selectTab or the page listener, which keeps the title
 * highlight, title scroll and pager page in step. The title adapter, pager adapter and page
 * fragment list are fields replaced on each load and read through the static helpers at the
 * bottom.
 */
package app.adapter.list.bind.ui.item;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import weltera.StateLayout;
import weltera.VideoPager;

import com.filter.camera.lite.R;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.base.list.list.list.LazyPageFragment;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.widget.ResourceIds;
import app.adapter.list.bind.ui.SubjectTabs;
import app.adapter.list.bind.tabs.CacheFactory;
import app.adapter.list.bind.ui.view.TabTitleAdapter;
import com.jd.ad.sdk.device.DisplayUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements the reload listener so that the state layout's retry action comes back into onReload
 * and starts a fresh loadData.
 */
public final class SubjectFragment extends LazyPageFragment implements StateLayout.OnReloadListener {
    static {
        StringDecoder.decode("");
    }

    /**
     * Argument key under which initData reads the category index; cancelButton is the key for the
     * string argument.
     */
    public static final String PAGE_URL_PATH = StringDecoder.decode("");
    public static final String cancelButton = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);

    /**
     * Title adapter built in initData; every selection path writes its selected position.
     */
    public TabTitleAdapter KEY_BUILDER;
    /**
     * Pager adapter, replaced on each successful load with one wrapping the current page list.
     */
    public CacheFactory TEMPLATE_KEY;
    /**
     * Page fragments in pager order, so a pager position indexes straight into this list.
     */
    public CopyOnWriteArrayList<Fragment> CACHE_DIR_NAME;
    /**
     * Category index from the arguments, -1 when there are none; it is passed to every fetch and
     * load of the tab data.
     */
    public int KEY_PREFIX = -1;


    @Override public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setLayout(com.nornevio.llmbzly.R.layout.us);
    }

    /**
     * initData looks up child views through getView, so it has to run after the view is created,
     * not in onInit.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        setLoaded(true);

    }


    public final void initData() {
        Bundle arguments = getArguments();
        // With no arguments, or no value under the key, the index falls back to -1.
        KEY_PREFIX = arguments != null ? arguments.getInt(PAGE_URL_PATH, -1) : -1;
        arguments=getArguments();
        String string = arguments != null ? arguments.getString(cancelButton, "") : null;
        // The adapter is created before the listeners are bound, because the page listener and the
        // menu popup both read it.
        initAdapter();
        bindListeners();//绑定响应事件
    }

    /**
     * Each view is looked up again and null-checked, so a missing widget only skips its own
     * listener.
     */
    public final void bindListeners(){
        View view=getView();
        ImageView menuView = (ImageView) (view == null ? null : view.findViewById(R.id.iv_subject_tab_menu));
        if (menuView != null) {
            menuView.setOnClickListener(view1 ->{
                onTabMenuClick(this, view1);
            });
        }
        view=getView();
        StateLayout stateLayout = (StateLayout) (view == null ? null : view.findViewById(R.id.exception_layout));
        if (stateLayout != null) {
            stateLayout.setReloadOnclickListener(this);
        }
        view=getView();
        ViewPager pager = (VideoPager) (view == null ? null : view.findViewById(R.id.vp_video_template));
        if (pager != null) {
            pager.addOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    // Keeps the title row following swipes: it scrolls the titles to the new page,
                    // highlights it and tells that page it is now shown.
                    @Override public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        View view=getView();
                        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.rv_subject));
                        if (recyclerView != null) {
                            recyclerView.smoothScrollToPosition(position);
                        }
                        getAdapter(SubjectFragment.this).setSelectedPosition(position);
                        CopyOnWriteArrayList<Fragment> fragments = getFragments(SubjectFragment.this);
                        if(fragments!=null){
                            // Positions match because the list was built in the same order as the
                            // title data.
                            Fragment fragment = fragments.get(position);
                            if (fragment != null &&
                                fragment instanceof VideoTemplateFragment) {
                                    ((VideoTemplateFragment) fragment).onSelected();
                            }
                        }

                    }
                }
            );
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the title adapter, attaches it to the title list and adds spacing around each title.
     */
    public final void initAdapter() {
        KEY_BUILDER = new TabTitleAdapter();
        // A title click is routed through setCurrentIndex to selectTab, which moves the pager; the
        // page listener then finishes the sync.
        KEY_BUILDER.cancelButton(new Function2<View, Integer, Unit>() {

            void onItemClick(View v, int position) {
                setCurrentIndex(SubjectFragment.this, position);
            }

            @Override public Unit invoke(View view, Integer position) {
                onItemClick(view, position);
                return Unit.INSTANCE;
            }
        });
        View view=getView();
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_subject))).setAdapter(KEY_BUILDER);
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_subject))).addItemDecoration(new RecyclerView.ItemDecoration() {
            // Both margins are turned from dp into pixels once, when the decoration is created,
            // not on each layout pass.
            final int left = DisplayUtils.dpToPx(getSafeContext(), 18f);
            final int right = DisplayUtils.dpToPx(getSafeContext(), 10f);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Views that no longer have an adapter position report a negative value and get no
                // offset.
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    // With five titles at 18 and 10 px: position 0 gets left 18 and right 10,
                    // positions 1 to 3 get 10 on both sides, and position 4 gets left 10 and right
                    // 18. A single title takes the first branch.
                    if (position > 0) {
                        if (position == CollectionsKt.getLastIndex(getAdapter(SubjectFragment.this).getData())) {
                            outRect.left = right;
                            outRect.right = left;
                        } else {
                            outRect.right = outRect.left = right;
                        }
                    } else {
                        outRect.left = left;
                        outRect.right = right;
                    }
                }
            }
        });
    }

    /**
     * Highlights the title at once and pages the pager with a smooth scroll; the page listener
     * then scrolls the title row and notifies the page.
     */
    public final void selectTab(int position) {
        KEY_BUILDER.setSelectedPosition(position);
        View view=getView();
        ViewPager pager = (VideoPager) (view == null ? null : view.findViewById(R.id.vp_video_template));
        if (pager != null) {
            pager.setCurrentItem(position,true);
        }

    }

    /**
     * Shows the loading state, then gets the tab list for the current index in a coroutine and
     * builds one page fragment per entry.
     */
    public final void loadData() {
        View view=getView();
        StateLayout stateLayout = (StateLayout) (view == null ? null : view.findViewById(R.id.exception_layout));
        if (stateLayout != null) {
            stateLayout.setLayoutState(StateLayout.LayoutState.LOADING);
        }

        // Coroutine body written as a state machine: label 0 is the first run and label 1 is the
        // resume after load has suspended.
        final class LoadTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                // Marker that load returns when it suspends instead of finishing.
                Object cleanMetrics = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ArrayList pages = null;
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        // Use the cached templates first, load them only when none are cached
                        pages = SubjectTabs.Companion.getInstance().fetch(getCurrentIndex(SubjectFragment.this));
                        if (pages.isEmpty()) {
                            SubjectTabs repository = SubjectTabs.Companion.getInstance();
                            int currentIndex = getCurrentIndex(SubjectFragment.this);
                            // The label is set before the call so that, when resumed,
                            // invokeSuspend enters case 1 with the loaded list as its result.
                            this.label = 1;
                            Object load = repository.load(currentIndex, this);
                            if (load == cleanMetrics) {
                                return cleanMetrics;
                            }
                            // load finished without suspending, so its return value is already the
                            // list.
                            pages = (ArrayList) load;
                            break;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        pages = (ArrayList) result;
                        break;
                    // Any other label means the body was resumed when it should not have been.
                    default:
                        String message = StringDecoder.decode("");
                        throw new IllegalStateException(message);
                }
                // The load may finish after the view is gone, so nothing is touched in that case.
                if (SubjectFragment.this.isViewDestroyed()) {
                    return Unit.INSTANCE;
                }
                // An empty result shows the error state when the network check fails, and the
                // empty state otherwise.
                if (pages.isEmpty()) {
                    if (SubjectFragment.this.isNetworkError()) {
                        View view=getView();
                        StateLayout stateLayout = (StateLayout) (view == null ? null : view.findViewById(R.id.exception_layout));
                        if (stateLayout != null) {
                            stateLayout.setLayoutState(StateLayout.LayoutState.ERROR);
                        }
                    } else {
                        View view=getView();
                        StateLayout stateLayout = (StateLayout) (view == null ? null : view.findViewById(R.id.exception_layout));
                        if (stateLayout != null) {
                            stateLayout.setLayoutState(StateLayout.LayoutState.EMPTY);
                        }
                    }
                    return Unit.INSTANCE;
                }
                View view1=getView();
                StateLayout stateLayout = (StateLayout) (view1 == null ? null : view1.findViewById(R.id.exception_layout));
                if (stateLayout != null) {
                    stateLayout.setLayoutState(StateLayout.LayoutState.CONTENT);
                }
                getAdapter(SubjectFragment.this).setData(pages);
                if (!pages.isEmpty()) {
                    // Each load starts a fresh page list, so pages from an earlier load are not
                    // kept.
                    setFragments(SubjectFragment.this, new CopyOnWriteArrayList<>());
                    for (int position = 0; position < pages.size(); position++) {
                        CopyOnWriteArrayList<Fragment> fragments = getFragments(SubjectFragment.this);
                        if (fragments != null) {
                            View view2 = getView();
                            // The pager's view id goes into each new page's tag, as a string.
                            ViewGroup group = (VideoPager) (view2 == null ? null : view2.findViewById(R.id.vp_video_template));
                            fragments.add(SubjectFragment.this.newFragment(position,
                                String.valueOf(group == null ? null : group.getId()),
                                VideoTemplateFragment.sessionStateCallback.newInstance(getCurrentIndex(SubjectFragment.this), position)));
                        }
                    }
                    CopyOnWriteArrayList<Fragment> fragments = getFragments(SubjectFragment.this);
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    // The new pager adapter is built from the complete page list and the child
                    // fragment manager, because the pages are nested in this fragment.
                    refreshFragment(SubjectFragment.this, new CacheFactory(fragments,
                        childFragmentManager
                    ));
                    View view3=getView();
                    ViewPager pager = (VideoPager) (view3 == null ? null : view3.findViewById(R.id.vp_video_template));
                    if (pager != null) {
                        pager.setAdapter(getPagerAdapter(SubjectFragment.this));
                    }
                    View view=getView();
                    ViewPager pager1 = (VideoPager) (view == null ? null : view.findViewById(R.id.vp_video_template));
                    if (pager1 != null) {
                        CopyOnWriteArrayList<Fragment> fragments1 = getFragments(SubjectFragment.this);
                        // The offscreen limit equals the page count, so the pager keeps every page
                        // alive. For example, 6 tabs keep all 6 pages.
                        pager1.setOffscreenPageLimit(fragments1.size());
                    }

                    // The pager opens on its first page, so the first title is highlighted to
                    // match.
                    getAdapter(SubjectFragment.this).setSelectedPosition(0);
                }
                return Unit.INSTANCE;
            }

            LoadTask(Continuation<? super LoadTask> completion) {
                // The 2 is the arity of the lambda, a scope plus a continuation.
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadTask((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                // Each launch builds a new LoadTask with label 0 and runs it from the start.
                return ((LoadTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Launched in the lifecycle scope, so the load is cancelled when this fragment's lifecycle
        // is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new LoadTask(null));
    }

    /**
     * Retry from the state layout repeats the whole load, starting again from the loading state.
     */
    @Override public void onReload() {
        loadData();
    }

    @Override public void onLazyLoad() {
        loadData();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds the fragment with the index and string packed into its arguments, where initData
         * reads them back.
         */
        public SubjectFragment newInstance(int position, String args) {
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode(""), position);
            bundle.putString(StringDecoder.decode(""), args);
            SubjectFragment fragment = new SubjectFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static accessors over the instance fields, used from the anonymous listeners and the
     * coroutine body.
     */
    public static final void refreshFragment(SubjectFragment fragment, CacheFactory adapter) {
        fragment.TEMPLATE_KEY = adapter;
    }

    public static final int getCurrentIndex(SubjectFragment fragment) {
        return fragment.KEY_PREFIX;
    }

    /**
     * Opens the tab menu popup with the current titles and selection. Picking an entry scrolls the
     * title row and selects that tab.
     */
    public static final void onTabMenuClick(final SubjectFragment fragment, View anchor) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ResourceIds popup = new ResourceIds(activity, new Function1<Integer, Unit>() {
                @Override public Unit invoke(Integer num) {
                    onSelect(num.intValue());
                    return Unit.INSTANCE;
                }

                final void onSelect(int index) {
                    View view=fragment.getView();
                    RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.rv_subject));
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(index);
                    }
                    setCurrentIndex(fragment, index);
                }
            });
            // The popup takes the adapter's list and selected position as they are at opening
            // time, so it does not follow later loads.
            popup.setData(fragment.KEY_BUILDER.getData());
            popup.selectPosition(fragment.KEY_BUILDER.getSelectedPosition());
            popup.show(anchor);
            // The menu icon shows image level 1 while the popup is open, and the dismiss listener
            // puts it back to 0.
            popup.setOnDismissListener(() -> resetTabMenuIcon(fragment));
            View view=fragment.getView();
            ImageView menuView = (ImageView) (view == null ? null : view.findViewById(R.id.iv_subject_tab_menu));
            if (menuView != null) {
                menuView.setImageLevel(1);
            }
        }
    }

    public static final void resetTabMenuIcon(SubjectFragment fragment) {
        View view=fragment.getView();
        ImageView menuView = (ImageView) (view == null ? null : view.findViewById(R.id.iv_subject_tab_menu));
        if (menuView != null) {
            menuView.setImageLevel(0);
        }
    }
    public static final TabTitleAdapter getAdapter(SubjectFragment fragment) {
        return fragment.KEY_BUILDER;
    }

    public static final CacheFactory getPagerAdapter(SubjectFragment fragment) {
        return fragment.TEMPLATE_KEY;
    }
    public static final void setFragments(SubjectFragment fragment, CopyOnWriteArrayList<Fragment> fragments) {
        fragment.CACHE_DIR_NAME = fragments;
    }

    /**
     * Despite the name, it stores nothing; it only calls selectTab.
     */
    public static final void setCurrentIndex(SubjectFragment fragment, int currentIndex) {
        fragment.selectTab(currentIndex);
    }

    public static final CopyOnWriteArrayList<Fragment> getFragments(SubjectFragment fragment) {
        return fragment.CACHE_DIR_NAME;
    }
    /**
     * Refreshes only the page the pager is showing, if it is a video template page.
     */
    public final void refreshCurrent() {
        int size;
        CopyOnWriteArrayList<Fragment> fragments = this.CACHE_DIR_NAME;
        int i = 0;
        if (fragments == null) {
            size = 0;
        } else {
            size = fragments.size();
        }
        View view=getView();
        ViewPager pager = (VideoPager) (view == null? null : view.findViewById(R.id.vp_video_template));
        if (pager != null) {
            i = pager.getCurrentItem();
        }
        // The pager item is used only when it is inside the page list. With no page list, size is
        // 0 and nothing happens. Without a pager, item 0 is refreshed when pages exist.
        if (size > i) {
            CopyOnWriteArrayList<Fragment> fragments2 = this.CACHE_DIR_NAME;
            Fragment fragment = fragments2 != null ? (Fragment) fragments2.get(i) : null;
            if (fragment != null && (fragment instanceof VideoTemplateFragment)) {
                ((VideoTemplateFragment) fragment).refresh();
            }

        }
    }

}
