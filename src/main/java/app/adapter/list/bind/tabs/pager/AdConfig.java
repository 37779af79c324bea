/*
 * Shows a tab strip over a pager of template category pages and builds both from data loaded on
 * demand. loadData runs when the page is first lazily loaded or when the error view's reload is
 * tapped: it shows a loading state and starts MoreAppsCoroutine. The coroutine reads the category
 * list from the shared RendererBean, waiting if it is empty, then fills two position-matched
 * lists: the tab keys in KEY_PREFIX and one page fragment per key in CACHE_DIR_NAME. A tab
 * selection finds its page by comparing the tab id with each key's hash code, and KEY_BUILDER
 * holds the last selected index. onCreate sets the RendererBean template and timestamp from stored
 * preferences, and onResume may select the first or second tab from another stored value.
 */
package app.adapter.list.bind.tabs.pager;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager.widget.ViewPager;

import weltera.StateLayout;
import weltera.TemplateTabLayout;
import weltera.TemplateViewPager;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.filter.camera.lite.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.base.list.list.list.LazyPageFragment;
import app.base.list.list.list.ResourceIds;
import app.base.list.list.list.utils.Toaster;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.tabs.CacheFactory;
import app.adapter.list.bind.tabs.RendererBean;
import app.adapter.list.bind.tabs.TemplateCategory;
import app.adapter.list.bind.tabs.coroutines.TemplateDialog;
import app.adapter.list.bind.ui.fragment.WatermarkLayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class AdConfig extends LazyPageFragment implements StateLayout.OnReloadListener {

    /**
     * Tab keys in page order; index i matches the fragment at index i of CACHE_DIR_NAME. Null
     * until the first load finishes, so a tab selection before then does nothing.
     */
    public CopyOnWriteArrayList<String> KEY_PREFIX;

    /**
     * One page fragment per key in KEY_PREFIX, rebuilt on every load.
     */
    public CopyOnWriteArrayList<Fragment> CACHE_DIR_NAME;

    /**
     * Pager adapter over CACHE_DIR_NAME; a new one replaces the old on each load.
     */
    public CacheFactory TEMPLATE_KEY;

    /**
     * Index of the last page chosen through a tab. It starts at 0, so choosing the first tab
     * before any other does not open the switch dialog.
     */
    public int KEY_BUILDER;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Every view lookup goes through getView(), and each step is skipped when its view is absent.
     */
    public final void setupViews(View view) {
        StateLayout exception_layout = (StateLayout) (getView() == null ? null : getView().findViewById(R.id.exception_layout));
        if (exception_layout != null) {
            exception_layout.setReloadOnclickListener(this);
        }

        TemplateViewPager template_vp = (TemplateViewPager) (getView() == null ? null : getView().findViewById(R.id.template_vp));
        if (template_vp != null) {
            template_vp.setNoScroll(true);
        }

        TemplateTabLayout template_tab_layout = (TemplateTabLayout) (getView() == null ? null : getView().findViewById(R.id.template_tab_layout));
        if (template_tab_layout != null) {
            template_tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Clears the loading flag that NetworkReadyCheck tests before the switch
                    // dialog may be shown.
                    ResourceIds.dataSource.setLoading(false);
                    CopyOnWriteArrayList<String> titles = KEY_PREFIX;
                    if (titles != null) {
                        for (int kotlinIndex = 0, kotlinSize = titles.size(); kotlinIndex < kotlinSize; kotlinIndex++) {
                            CharSequence _CharSequenceX = (CharSequence) titles.get(kotlinIndex);

                            // The tab id is compared with the hash code of each key in turn, and
                            // the first equal one gives the page index. For keys [a, b] and a tab
                            // id equal to "b".hashCode(), index is 1.
                            int index = kotlinIndex, templateTabState = (int) _CharSequenceX.hashCode();
                            Integer tabId = tab == null ? null : tab.getId();
                            if (tabId != null && templateTabState == tabId) {
                                TemplateViewPager template_vp = (TemplateViewPager) (getView() == null ? null : getView().findViewById(R.id.template_vp));
                                if (template_vp != null) {
                                    template_vp.setCurrentItem(index, true);
                                }

                                FragmentActivity activityRecord = getActivity();
                                // The dialog opens only when the index differs from the stored
                                // one. With KEY_BUILDER at 0, selecting index 1 shows it once and
                                // stores 1, so a later selection that again resolves to 1 shows
                                // nothing.
                                if (activityRecord != null && index != getKeyBuilder()) {
                                    ResourceIds.dataSource.setSwitching(true);
                                    Toaster.INSTANCE.dialog(activityRecord, NetworkReadyCheck.INSTANCE, EmptyActionB.INSTANCE, RefreshAction.INSTANCE, EmptyActionA.INSTANCE);
                                    setKeyBuilder(index);
                                }
                                CopyOnWriteArrayList<Fragment> _ListYammerWorFragmentX = CACHE_DIR_NAME;
                                if (_ListYammerWorFragmentX == null) {
                                    return;
                                }
                                // Both lists are filled in the same loop, so an index found in
                                // KEY_PREFIX is within range here.
                                Fragment fragment = (Fragment) _ListYammerWorFragmentX.get(index);
                                if (fragment == null || fragment instanceof WatermarkLayer == false) {
                                    return;
                                }

                                ((WatermarkLayer) fragment).refreshAdapter();
                                // Stops the scan at the first matching key.
                                return;
                            }
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each call rebuilds the lists, the tabs and the adapter through the coroutine, which later
     * replaces this loading state.
     */
    public final void loadData() {
        StateLayout exception_layout = (StateLayout) (getView() == null ? null : getView().findViewById(R.id.exception_layout));
        if (exception_layout != null) {
            exception_layout.setLayoutState(StateLayout.LayoutState.LOADING);
        }

        // Runs on the fragment's lifecycle scope, so the load is cancelled when that lifecycle is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoreAppsCoroutine(null));
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setContentLayout(com.nornevio.llmbzly.R.layout.uq);
    }

    @Override
    public void onLazyLoad() {
        loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
        setLazyLoadEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a stored tab request is applied the next time this page comes
        // back into view.
        refreshTabs();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * A stored value of 1 selects the first tab and 2 selects the second; selecting a different
     * tab runs the listener from setupViews. A value of 0 returns at once, and any other nonzero
     * value selects nothing but is still reset.
     */
    public final void refreshTabs() {
        int template_key = CommonSharedPrefs.getInt(StringDecoder.decode(""), getContext(), StringDecoder.decode(""), 0);
        if (template_key == 0) {
            return;
        }
        TemplateTabLayout template_tab_layout = (TemplateTabLayout) (getView() == null ? null : getView().findViewById(R.id.template_tab_layout));
        if (template_tab_layout != null) {
            switch (template_key) {
                case 1:
                    template_tab_layout.selectTab(template_tab_layout.getTabAt(0));
                    break;
                case 2:
                    template_tab_layout.selectTab(template_tab_layout.getTabAt(1));
                    break;
            }
        }
        // Resets the stored value so the request is applied only once.
        CommonSharedPrefs.putInt(StringDecoder.decode(""), getContext(), StringDecoder.decode(""), 0);
    }

    @Override
    public void onReload() {
        loadData();
    }

    /**
     * Shows the dialog in the child fragment manager only when the renderer reports it is needed,
     * then calls refresh on the renderer.
     */
    public final void showSpecialDialog() {
        if (RendererBean.buildPath.get().isNeeded()) {
            TemplateDialog.dialogProvider.get().show(getChildFragmentManager(), StringDecoder.decode(""));
            RendererBean.buildPath.get().refresh();
        }
    }

    // Loads the template pages, then fills the tabs and the pager with one fragment per page.
    final class MoreAppsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {


        /**
         * Coroutine step: 0 on the first run, 1 when resumed after waitForData suspended.
         */
        public int label;

        @Override
        public final Object invokeSuspend(Object $result) {
            Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();

            ArrayList data;
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    // An empty page list makes the coroutine call waitForData. If that call
                    // suspends, the method returns and later runs again with label 1 and the list
                    // as $result.
                    data = RendererBean.buildPath.get().getPages();
                    if (data.isEmpty()) {
                        RendererBean renderer = RendererBean.buildPath.get();
                        this.label = 1;
                        $result = renderer.waitForData(true, this);
                        if ($result == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                        data = (ArrayList) $result;
                    }
                    break;

                case 1:
                    ResultKt.throwOnFailure($result);
                    data = (ArrayList) $result;
                    break;

                // Any label other than 0 or 1 throws.
                default:
                    String message = StringDecoder.decode("");
                    throw new IllegalStateException(message);
            }

            // Checked after any suspension, because the page may have gone away while waiting.
            if (AdConfig.this.isPageDestroyed()) {
                return Unit.INSTANCE;
            }

            // An empty result shows EMPTY when a network is available and ERROR when it is not,
            // and nothing is built.
            if (data.isEmpty()) {
                if (AdConfig.this.hasNetwork()) {
                    StateLayout exception_layout = (StateLayout) (AdConfig.this.getView() == null ? null : AdConfig.this.getView().findViewById(R.id.exception_layout));
                    if (exception_layout != null) {
                        exception_layout.setLayoutState(StateLayout.LayoutState.EMPTY);
                    }
                } else {
                    StateLayout exception_layout = (StateLayout) (AdConfig.this.getView() == null ? null : AdConfig.this.getView().findViewById(R.id.exception_layout));
                    if (exception_layout != null) {
                        exception_layout.setLayoutState(StateLayout.LayoutState.ERROR);
                    }
                }
                return Unit.INSTANCE;
            }

            StateLayout exception_layout = (StateLayout) (AdConfig.this.getView() == null ? null : AdConfig.this.getView().findViewById(R.id.exception_layout));
            if (exception_layout != null) {
                exception_layout.setLayoutState(StateLayout.LayoutState.CONTENT);
            }

            // Fresh lists on each load keep keys and fragments the same length and in the same
            // order.
            CACHE_DIR_NAME = new CopyOnWriteArrayList<>();
            KEY_PREFIX = new CopyOnWriteArrayList<>();

            // position rises with kotlinIndex, so each page index equals its place in data.
            for (int kotlinIndex = 0, position = 0, kotlinSize = data.size(); kotlinIndex < kotlinSize; kotlinIndex = kotlinIndex + 1, position = ++position) {
                TemplateCategory dense = (TemplateCategory) data.get(kotlinIndex);
                int index = position;

                if (KEY_PREFIX != null) {
                    KEY_PREFIX.add(dense.getKey());
                }

                if (CACHE_DIR_NAME != null) {
                    ViewGroup group = (TemplateViewPager) (getView() == null ? null : getView().findViewById(R.id.template_vp));
                    // newFragment receives the page index, the pager's id as text ("null" when the
                    // pager is absent) and a new WatermarkLayer for this category's title and key.
                    CACHE_DIR_NAME.add(newFragment(index, String.valueOf(group == null ? null : Integer.valueOf(group.getId())), WatermarkLayer.Companion.newInstance(dense.getTitle(), dense.getKey())));
                }
            }

            TemplateTabLayout template_tab_layout = (TemplateTabLayout) (getView() == null ? null : getView().findViewById(R.id.template_tab_layout));
            if (template_tab_layout != null) {
                // The tab titles are set from the key list.
                template_tab_layout.setTitle(KEY_PREFIX);
            }
            CopyOnWriteArrayList dense_x1 = CACHE_DIR_NAME;
            // Throws if the list is null; it was assigned above in this same run.
            Intrinsics.checkNotNull(dense_x1);

            TEMPLATE_KEY = new CacheFactory(dense_x1, getChildFragmentManager());

            ViewPager template_vp = (TemplateViewPager) (getView() == null ? null : getView().findViewById(R.id.template_vp));
            if (template_vp != null) {
                template_vp.setAdapter(TEMPLATE_KEY);
            }

            template_vp = (TemplateViewPager) (getView() == null ? null : getView().findViewById(R.id.template_vp));

            if (template_vp != null) {
                dense_x1 = CACHE_DIR_NAME;
                Intrinsics.checkNotNull(dense_x1);
                // Setting the limit to the page count keeps every page alive. With 4 pages the
                // limit is 4, so no page is ever more than 4 away from the current one.
                template_vp.setOffscreenPageLimit(dense_x1.size());
            }

            // data is non-empty here, so the first page's adapter is refreshed directly without
            // waiting for a tab selection.
            if (!data.isEmpty()) {
                dense_x1 = CACHE_DIR_NAME;
                if (dense_x1 != null) {
                    Fragment fragment = (Fragment) dense_x1.get(0);
                    if (fragment != null && fragment instanceof WatermarkLayer) {
                        ((WatermarkLayer) fragment).refreshAdapter();
                    }
                }
            }

            if (!data.isEmpty()) {
                // The special dialog check runs only after the pages are in place.
                AdConfig.this.showSpecialDialog();
            }

            return Unit.INSTANCE;
        }

        public MoreAppsCoroutine(Continuation continuation) {
            // Arity 2 matches Function2: a scope and a continuation.
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Each start gets a new instance whose label begins at 0.
            return (Continuation<Unit>) (Continuation) new MoreAppsCoroutine(continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            // Creates a new instance and runs its first step with Unit as the initial result.
            return ((MoreAppsCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

    }

    public final int getKeyBuilder() {
        return this.KEY_BUILDER;
    }

    public final void setKeyBuilder(int i) {
        this.KEY_BUILDER = i;
    }

    /**
     * The default template comes from a decoded string and the timestamp defaults to the current
     * time. A stored type of 1 or 2 picks another template and reads a stored timestamp, which
     * falls back to the current time. Any other type keeps the defaults, and both values are then
     * handed to the shared RendererBean.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String config = StringDecoder.decode("");
        long coroutineBlock = System.currentTimeMillis();
        int type = CommonSharedPrefs.getInt(StringDecoder.decode(""), getContext(), StringDecoder.decode(""), 0);
        if (type != 1) {
            if (type == 2) {
                config = StringDecoder.decode("");
                coroutineBlock = CommonSharedPrefs.getLong(StringDecoder.decode(""), getContext(), StringDecoder.decode(""), coroutineBlock);
            }
        } else {
            config = StringDecoder.decode("");
            coroutineBlock = CommonSharedPrefs.getLong(StringDecoder.decode(""), getContext(), StringDecoder.decode(""), coroutineBlock);
        }
        RendererBean.buildPath.get().setTemplate(config);
        RendererBean.buildPath.get().setTimestamp(coroutineBlock);
    }

}
