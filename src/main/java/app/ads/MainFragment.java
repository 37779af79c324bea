/*
 * Hosts a bottom-navigation screen whose tabs drive a non-swipeable ViewPager of child fragments.
 * onViewCreated wires click listeners and the initial tab styling through initViews, then builds
 * the pager through setupViewPager, whose page keys come from buildTabList and depend on
 * extraTabEnabled. Each click goes through onClick, which moves the pager, refreshes the visible
 * TabFragment, restyles the tab bar with one of the select methods, and finally logs the click
 * through trackTabClick. isRecordMode and extraTabEnabled are read during view setup and again on
 * each click, so they need to be set before onViewCreated for the layout to match the behavior.
 * openStore and openSettings either schedule a delayed jump to page 1 or return at once to page 0.
 */
package app.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import weltera.ResultActivity;
import weltera.NoScrollViewPager;

import com.filter.camera.lite.R;

import java.util.ArrayList;

import com.gyf.immersionbar.ImmersionBar;
import common.util.DownloadResult.Keys.AppContextProvider;
import common.util.DownloadResult.Keys.check.StartRouteGate;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.core.common.feature.analytics.BaseCallback;
import common.page.DownloadResult.RendererBean.adapter.TabPagerAdapter;
import common.page.DownloadResult.RendererBean.tab.TabConfig;
import common.page.DownloadResult.RendererBean.tab.TabFragment;
import app.ad.slot.adlist.page.TextListener;
import app.feature.ImageLoader.BaseRenderer.AdsCoreKt.AlbumViewHolder;

import app.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MainFragment extends MainFragment2 implements View.OnClickListener {
    static {
        // Runs once when the class is loaded, before any instance exists; the decoder's return
        // value is discarded, so only the call itself matters here.
        StringDecoder.jpegQuality("");
    }

    /**
     * Created in setupViewPager and set to null in onDestroy; every lookup through it checks for
     * null first, so after release those lookups skip their refresh calls instead of failing.
     */
    public TabPagerAdapter pagerAdapter;

    /**
     * Chooses between two icon and label layouts for the shutter and second tab in initViews, and
     * swaps what those two buttons do in onClick: when false the shutter opens the popup and tab 2
     * starts ResultActivity, when true the roles are reversed.
     */
    public boolean isRecordMode = false;

    /**
     * Last value reported by a TabFragment listener through setTabLabel; when true, returning to
     * page 0 also refreshes that page's fragment.
     */
    public boolean isTab1Active;

    /**
     * When true, buildTabList inserts a middle page, tabs 2 and 3 become visible, and tab 4 maps
     * to page 2 instead of page 1. Example: with it false the pager holds two pages, so tab 4
     * selects index 1.
     */
    public boolean extraTabEnabled;

    public TextView titleView;

    public FrameLayout bannerContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment framework attaches the
        // returned view itself.
        return inflater.inflate(com.nornevio.llmbzly.R.layout.av, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViews and setupViewPager both call getView(), which already returns the inflated
        // view here but not inside onCreateView, so they have to run in this callback. The
        // parent's onViewCreated runs last, after the pager and adapter exist.
        initViews(view);
        setupViewPager();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapter and drops the reference so later lookups see null and skip their
        // refresh calls.
        if (pagerAdapter != null) {
            pagerAdapter.release();
        }
        pagerAdapter = null;
        // The pager is detached from its adapter only if a view still exists; once onDestroyView
        // has run getView() returns null and this step is skipped.
        View root = getView();
        ViewPager pager = (NoScrollViewPager) (root == null ? null : root.findViewById(R.id.main_view_pager));
        if (pager != null) {
            pager.setAdapter(null);
        }
    }

    public final void initViews(View view) {
        // These two come from the passed view; the remaining lookups go through getView(), which
        // is the same view once onCreateView has returned.
        bannerContainer = view.findViewById(com.nornevio.llmbzly.R.id.afv);
        titleView = view.findViewById(com.nornevio.llmbzly.R.id.atp);
        View root = getView();
        NoScrollViewPager main_view_pager = (NoScrollViewPager) (root == null ? null : root.findViewById(R.id.main_view_pager));
        LinearLayout ll_tab_1 = (LinearLayout) (root == null ? null : root.findViewById(R.id.ll_tab_1));
        LinearLayout ll_tab_2 = (LinearLayout) (root == null ? null : root.findViewById(R.id.ll_tab_2));
        LinearLayout ll_tab_3 = (LinearLayout) (root == null ? null : root.findViewById(R.id.ll_tab_3));
        LinearLayout ll_tab_4 = (LinearLayout) (root == null ? null : root.findViewById(R.id.ll_tab_4));
        LinearLayout rl_shutter_tab = (LinearLayout) (root == null ? null : root.findViewById(R.id.rl_shutter_tab));
        ImageView iv_shutter_icon = (ImageView) (root == null ? null : root.findViewById(R.id.iv_shutter_icon));
        TextView tv_shutter_title = (TextView) (root == null ? null : root.findViewById(R.id.tv_shutter_title));
        ImageView iv_tab_2 = (ImageView) (root == null ? null : root.findViewById(R.id.iv_tab_2));
        TextView tv_tab_2 = (TextView) (root == null ? null : root.findViewById(R.id.tv_tab_2));

        // Turns off swipe paging, so the page changes only through tab clicks and the open
        // methods.
        main_view_pager.setNoScroll(true);
        // All five tab views share this fragment as click listener; onClick tells them apart by
        // view id.
        ll_tab_1.setOnClickListener(this);
        ll_tab_2.setOnClickListener(this);
        ll_tab_4.setOnClickListener(this);
        ll_tab_3.setOnClickListener(this);
        rl_shutter_tab.setOnClickListener(this);

        // 默认选中第一个tab
        selectFirstTab();
        // 默认第二个tab颜色
        setupSecondTab();
        // Tab 4 is always visible, while tabs 2 and 3 follow extraTabEnabled, matching the
        // optional page that buildTabList adds.
        ll_tab_4.setVisibility(View.VISIBLE);
        ll_tab_3.setVisibility(extraTabEnabled ? View.VISIBLE : View.GONE);
        ll_tab_2.setVisibility(extraTabEnabled ? View.VISIBLE : View.GONE);

        // These branches run after setupSecondTab, so they override its icon and label for tab 2:
        // in record mode they reapply the same values, otherwise the shutter and tab 2 labels are
        // swapped. Both branches give the shutter the same background.
        if (isRecordMode) {
            if (iv_shutter_icon != null) {
                iv_shutter_icon.setImageResource(com.nornevio.llmbzly.R.drawable.aey);
            }
            if (tv_shutter_title != null) {
                tv_shutter_title.setText(getString(com.nornevio.llmbzly.R.string.anc));
            }
            if (iv_tab_2 != null) {
                iv_tab_2.setImageResource(com.nornevio.llmbzly.R.drawable.a8c);
            }
            if (rl_shutter_tab != null) {
                rl_shutter_tab.setBackgroundResource(com.nornevio.llmbzly.R.drawable.a5a);
            }
            if (tv_tab_2 != null) {
                tv_tab_2.setText(com.nornevio.llmbzly.R.string.agk);
                tv_tab_2.setTextColor(ContextCompat.getColor(view.getContext(), com.nornevio.llmbzly.R.color.gq));
            }
        } else {
            if (iv_shutter_icon != null) {
                iv_shutter_icon.setImageResource(com.nornevio.llmbzly.R.drawable.aez);
            }
            if (rl_shutter_tab != null) {
                rl_shutter_tab.setBackgroundResource(com.nornevio.llmbzly.R.drawable.a5a);
            }
            if (tv_shutter_title != null) {
                tv_shutter_title.setText(getString(com.nornevio.llmbzly.R.string.agk));
            }
            if (iv_tab_2 != null) {
                iv_tab_2.setImageResource(com.nornevio.llmbzly.R.drawable.aex);
            }
            if (tv_tab_2 != null) {
                tv_tab_2.setText(com.nornevio.llmbzly.R.string.anc);
                tv_tab_2.setTextColor(ContextCompat.getColor(tv_tab_2.getContext(), com.nornevio.llmbzly.R.color.gq));
            }
        }
    }

    private void setupViewPager() {
        // The key list fixes the page order; two keys map to dedicated fragments and any other key
        // gets a TabFragment.
        ArrayList<String> tabList = buildTabList();
        pagerAdapter = new TabPagerAdapter(tabList, getChildFragmentManager()) {
            @Override
            public Fragment createFragment(String tabKey) {
                // Keys are compared null-safely and in order, so the first matching branch decides
                // the fragment.
                if (Intrinsics.areEqual(tabKey, StringDecoder.jpegQuality(""))) {
                    return new TextListener();
                }
                if (Intrinsics.areEqual(tabKey, StringDecoder.jpegQuality(""))) {
                    return new AlbumViewHolder();
                }
                TabFragment tabFragment = new TabFragment();
                // Ties the TabFragment's active flag to the first tab's icon and label through
                // setTabLabel.
                tabFragment.setListener(active -> setTabLabel(active));
                return tabFragment;
            }
        };
        View root = getView();
        NoScrollViewPager main_view_pager = (NoScrollViewPager) (root == null ? null : root.findViewById(R.id.main_view_pager));
        // Keeps one page on each side of the current one alive; with three pages, sitting on page
        // 1 keeps both others in memory.
        main_view_pager.setOffscreenPageLimit(1);
        main_view_pager.setAdapter(pagerAdapter);

        // The attached listener's callbacks are all empty, so tab styling is driven only by the
        // click handlers and open methods, not by page changes.
        main_view_pager.addOnPageChangeListener(new PageChangeListener());
    }

    /**
     * Stores the flag, swaps tab 1's icon and label between two resource pairs, then colors the
     * label gp only while page 0 is showing and gq otherwise.
     */
    private void setTabLabel(boolean isActive) {
        isTab1Active = isActive;
        View root = getView();
        ImageView iv_tab_1 = (ImageView) (root == null ? null : root.findViewById(R.id.iv_tab_1));
        TextView tv_tab_1 = (TextView) (root == null ? null : root.findViewById(R.id.tv_tab_1));
        NoScrollViewPager main_view_pager = (NoScrollViewPager) (root == null ? null : root.findViewById(R.id.main_view_pager));
        if (isTab1Active) {
            iv_tab_1.setImageResource(com.nornevio.llmbzly.R.drawable.a50);
            tv_tab_1.setText(com.nornevio.llmbzly.R.string.cr);
        } else {
            iv_tab_1.setImageResource(com.nornevio.llmbzly.R.drawable.iv);
            tv_tab_1.setText(com.nornevio.llmbzly.R.string.zs);
        }

        // Example: if the TabFragment reports active while page 1 is showing, the label text
        // changes but keeps the unselected color gq.
        if (main_view_pager.getCurrentItem() == 0) {
            tv_tab_1.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), com.nornevio.llmbzly.R.color.gp));
        } else {
            tv_tab_1.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), com.nornevio.llmbzly.R.color.gq));
        }
    }

    @Override
    public void onClick(View v) {
        // When the guard returns false the method returns before moving the pager or logging
        // anything.
        if (!ClickGuard.isClick()) return;

        switch (v.getId()) {
            // Jumps to page 0 without animation, restyles the bar, refreshes the page fragment
            // only when isTab1Active, then always notifies it of selection, and sets status and
            // navigation bar icon darkness from the MAIN flag.
            case R.id.ll_tab_1: {
                View root = getView();
                ((NoScrollViewPager) (root == null ? null : root.findViewById(R.id.main_view_pager))).setCurrentItem(0, false);
                selectFirstTab();
                if (isTab1Active) {
                    Fragment tab1 = pagerAdapter == null ? null : pagerAdapter.getFragment(StringDecoder.jpegQuality(""));
                    if (tab1 instanceof TabFragment) ((TabFragment) tab1).refresh();
                }
                Fragment tab1 = pagerAdapter == null ? null : pagerAdapter.getFragment(StringDecoder.jpegQuality(""));
                if (tab1 instanceof TabFragment) ((TabFragment) tab1).notifySelected();

                // ImmersionBar applies these settings only on init(), so init has to stay the last
                // call.
                ImmersionBar menuBar = ImmersionBar.with(this);
                menuBar.statusBarDarkFont(AppContextProvider.isEnabled(AppContextProvider.Key.MAIN));
                menuBar.navigationBarDarkIcon(AppContextProvider.isEnabled(AppContextProvider.Key.MAIN));
                menuBar.navigationBarColor(com.nornevio.llmbzly.R.color.t8);
                menuBar.init();
                break;
            }
            // Shutter: outside record mode it opens the popup, in record mode it starts
            // ResultActivity; tab 2 below does the opposite.
            case R.id.rl_shutter_tab:
                if (!isRecordMode) {
                    showAdPopup(StringDecoder.jpegQuality(""));
                } else {
                    ResultActivity.start(v.getContext(), StringDecoder.jpegQuality(""), true, false);
                }
                break;
            // The page index depends on extraTabEnabled because the optional page sits at index 1
            // when present, pushing the last page to index 2.
            case R.id.ll_tab_4: {
                View root = getView();
                ((NoScrollViewPager) (root == null ? null : root.findViewById(R.id.main_view_pager)))
                        .setCurrentItem(extraTabEnabled ? 2 : 1, false);
                Fragment tab = pagerAdapter == null ? null : pagerAdapter.getFragment(StringDecoder.jpegQuality(""));
                if (tab instanceof TabFragment) ((TabFragment) tab).refresh();
                selectFourthTab();
                break;
            }
            case R.id.ll_tab_2:
                if (isRecordMode) {
                    // Calls the parent's default-argument variant with mask 1, so the parent's
                    // default value is used for the first argument instead of an explicit key.
                    MainFragment2.showAdPopup$default(this, null, 1, null);
                } else {
                    ResultActivity.start(v.getContext(), StringDecoder.jpegQuality(""), true, false);
                }
                break;
            // Always page 1, which is the optional middle page, since tab 3 is visible only when
            // extraTabEnabled; status and navigation icons are forced dark here.
            case R.id.ll_tab_3: {
                View root = getView();
                ((NoScrollViewPager) (root == null ? null : root.findViewById(R.id.main_view_pager))).setCurrentItem(1, false);
                Fragment settings = pagerAdapter == null ? null : pagerAdapter.getFragment(StringDecoder.jpegQuality(""));
                if (settings instanceof TabFragment) ((TabFragment) settings).refresh();
                selectThirdTab();

                ImmersionBar menuBar = ImmersionBar.with(this);
                menuBar.statusBarDarkFont(true);
                menuBar.navigationBarDarkIcon(true);
                menuBar.navigationBarColor(com.nornevio.llmbzly.R.color.t8);
                menuBar.init();
                break;
            }
        }

        // Logged after the switch for every id, including ids that matched no case.
        trackTabClick(v.getId());
    }

    /**
     * section depends only on extraTabEnabled; each case overrides the default position and action
     * for the clicked tab, and an unmatched id keeps the defaults. Shutter and tab 2 pick their
     * action from isRecordMode, mirroring the swapped behavior in onClick.
     */
    public final void trackTabClick(int id) {
        String section = extraTabEnabled ? StringDecoder.jpegQuality("") :
            StringDecoder.jpegQuality("");
        String position = StringDecoder.jpegQuality("") ;
        String action = StringDecoder.jpegQuality("");

        switch (id) {
            case R.id.ll_tab_1:
                position = StringDecoder.jpegQuality("");
                action = StringDecoder.jpegQuality("");
                break;
            case R.id.rl_shutter_tab:
                position = extraTabEnabled ? StringDecoder.jpegQuality("") :
                    StringDecoder.jpegQuality("");
                action = isRecordMode ? StringDecoder.jpegQuality("") :
                    StringDecoder.jpegQuality("");
                break;
            case R.id.ll_tab_2:
                position = StringDecoder.jpegQuality("");
                action = isRecordMode ? StringDecoder.jpegQuality("") :
                    StringDecoder.jpegQuality("");
                break;
            case R.id.ll_tab_3:
                position = StringDecoder.jpegQuality("");
                action = StringDecoder.jpegQuality("");
                break;
            case R.id.ll_tab_4:
                position = extraTabEnabled ? StringDecoder.jpegQuality("") :
                    StringDecoder.jpegQuality("");
                action = StringDecoder.jpegQuality("");
                break;
        }

        // The arguments are positional: only action, section and position vary, the rest are null
        // or fixed constants, so reordering them changes which field each value lands in.
        BaseCallback.logShare(
            StringDecoder.jpegQuality(""),
            null,
            null,
            action,
            null,
            null,
            section,
            null,
            null,
            null,
            position,
            null,
            null,
            null,
            null,
            null,
            null,
            129974,
            null
        );
    }

    /**
     * Returns two keys, or three when extraTabEnabled with the optional key in the middle; the
     * page indices used by onClick and the restore methods assume this order. Also makes the
     * bottom navigation bar visible as a side effect.
     */
    public final ArrayList<String> buildTabList() {
        ArrayList<String> tabList = new ArrayList<>();
        tabList.add(StringDecoder.jpegQuality(""));
        if (extraTabEnabled) {
            tabList.add(StringDecoder.jpegQuality(""));
        }
        tabList.add(StringDecoder.jpegQuality(""));
        View root = getView();
        ((LinearLayout) (root == null ? null : root.findViewById(R.id.bottom_nav_view))).setVisibility(View.VISIBLE);
        return tabList;
    }

    /**
     * Marks only tab 1's icon as selected and colors tab 1 gp and the others gq. It resets tab 1's
     * icon to iv but leaves its label text as is, unlike the third and fourth selectors.
     */
    public final void selectFirstTab() {
        View root = getView();
        ImageView iv_tab_1 = (ImageView) (root == null ? null : root.findViewById(R.id.iv_tab_1));
        ImageView iv_tab_2 = (ImageView) (root == null ? null : root.findViewById(R.id.iv_tab_2));
        ImageView iv_tab_3 = (ImageView) (root == null ? null : root.findViewById(R.id.iv_tab_3));
        ImageView iv_tab_4 = (ImageView) (root == null ? null : root.findViewById(R.id.iv_tab_4));
        TextView tv_tab_1 = (TextView) (root == null ? null : root.findViewById(R.id.tv_tab_1));
        TextView tv_tab_2 = (TextView) (root == null ? null : root.findViewById(R.id.tv_tab_2));
        TextView tv_tab_3 = (TextView) (root == null ? null : root.findViewById(R.id.tv_tab_3));
        TextView tv_tab_4 = (TextView) (root == null ? null : root.findViewById(R.id.tv_tab_4));

        iv_tab_1.setSelected(true);
        iv_tab_2.setSelected(false);
        iv_tab_4.setSelected(false);
        iv_tab_3.setSelected(false);

        iv_tab_1.setImageResource(com.nornevio.llmbzly.R.drawable.iv);
        tv_tab_1.setTextColor(ContextCompat.getColor(tv_tab_1.getContext(), com.nornevio.llmbzly.R.color.gp));
        tv_tab_2.setTextColor(ContextCompat.getColor(tv_tab_1.getContext(), com.nornevio.llmbzly.R.color.gq));
        tv_tab_4.setTextColor(ContextCompat.getColor(tv_tab_1.getContext(), com.nornevio.llmbzly.R.color.gq));
        tv_tab_3.setTextColor(ContextCompat.getColor(tv_tab_1.getContext(), com.nornevio.llmbzly.R.color.gq));

        tv_tab_1.setTextColor(ContextCompat.getColor(tv_tab_1.getContext(), com.nornevio.llmbzly.R.color.gp));
        tv_tab_2.setTextColor(ContextCompat.getColor(tv_tab_1.getContext(), com.nornevio.llmbzly.R.color.gq));
        tv_tab_4.setTextColor(ContextCompat.getColor(tv_tab_1.getContext(), com.nornevio.llmbzly.R.color.gq));
    }

    /**
     * Selects tab 3 and resets tab 1 to the iv icon and zs label, the same pair setTabLabel uses
     * for an inactive state, without changing isTab1Active.
     */
    public final void selectThirdTab() {
        View root = getView();
        ImageView iv_tab_1 = (ImageView) (root == null ? null : root.findViewById(R.id.iv_tab_1));
        ImageView iv_tab_2 = (ImageView) (root == null ? null : root.findViewById(R.id.iv_tab_2));
        ImageView iv_tab_3 = (ImageView) (root == null ? null : root.findViewById(R.id.iv_tab_3));
        ImageView iv_tab_4 = (ImageView) (root == null ? null : root.findViewById(R.id.iv_tab_4));
        TextView tv_tab_1 = (TextView) (root == null ? null : root.findViewById(R.id.tv_tab_1));
        TextView tv_tab_2 = (TextView) (root == null ? null : root.findViewById(R.id.tv_tab_2));
        TextView tv_tab_3 = (TextView) (root == null ? null : root.findViewById(R.id.tv_tab_3));
        TextView tv_tab_4 = (TextView) (root == null ? null : root.findViewById(R.id.tv_tab_4));

        iv_tab_1.setSelected(false);
        iv_tab_2.setSelected(false);
        iv_tab_4.setSelected(false);
        iv_tab_3.setSelected(true);

        iv_tab_1.setImageResource(com.nornevio.llmbzly.R.drawable.iv);
        tv_tab_1.setText(com.nornevio.llmbzly.R.string.zs);
        tv_tab_1.setTextColor(ContextCompat.getColor(tv_tab_1.getContext(), com.nornevio.llmbzly.R.color.gq));
        tv_tab_2.setTextColor(ContextCompat.getColor(tv_tab_1.getContext(), com.nornevio.llmbzly.R.color.gq));
        tv_tab_4.setTextColor(ContextCompat.getColor(tv_tab_1.getContext(), com.nornevio.llmbzly.R.color.gq));
        tv_tab_3.setTextColor(ContextCompat.getColor(tv_tab_1.getContext(), com.nornevio.llmbzly.R.color.gp));
    }

    /**
     * Same pattern as selectThirdTab with tab 4 selected and colored gp.
     */
    public final void selectFourthTab() {
        View root = getView();
        ImageView iv_tab_1 = (ImageView) (root == null ? null : root.findViewById(R.id.iv_tab_1));
        ImageView iv_tab_2 = (ImageView) (root == null ? null : root.findViewById(R.id.iv_tab_2));
        ImageView iv_tab_3 = (ImageView) (root == null ? null : root.findViewById(R.id.iv_tab_3));
        ImageView iv_tab_4 = (ImageView) (root == null ? null : root.findViewById(R.id.iv_tab_4));
        TextView tv_tab_1 = (TextView) (root == null ? null : root.findViewById(R.id.tv_tab_1));
        TextView tv_tab_2 = (TextView) (root == null ? null : root.findViewById(R.id.tv_tab_2));
        TextView tv_tab_3 = (TextView) (root == null ? null : root.findViewById(R.id.tv_tab_3));
        TextView tv_tab_4 = (TextView) (root == null ? null : root.findViewById(R.id.tv_tab_4));

        iv_tab_1.setSelected(false);
        iv_tab_2.setSelected(false);
        iv_tab_4.setSelected(true);
        iv_tab_3.setSelected(false);

        iv_tab_1.setImageResource(com.nornevio.llmbzly.R.drawable.iv);
        tv_tab_1.setText(com.nornevio.llmbzly.R.string.zs);

        tv_tab_1.setTextColor(ContextCompat.getColor(tv_tab_1.getContext(), com.nornevio.llmbzly.R.color.gq));
        tv_tab_2.setTextColor(ContextCompat.getColor(tv_tab_1.getContext(), com.nornevio.llmbzly.R.color.gq));
        tv_tab_4.setTextColor(ContextCompat.getColor(tv_tab_1.getContext(), com.nornevio.llmbzly.R.color.gp));
        tv_tab_1.setTextColor(ContextCompat.getColor(tv_tab_1.getContext(), com.nornevio.llmbzly.R.color.gq));
        tv_tab_2.setTextColor(ContextCompat.getColor(tv_tab_1.getContext(), com.nornevio.llmbzly.R.color.gq));
        tv_tab_4.setTextColor(ContextCompat.getColor(tv_tab_1.getContext(), com.nornevio.llmbzly.R.color.gp));
        tv_tab_3.setTextColor(ContextCompat.getColor(tv_tab_1.getContext(), com.nornevio.llmbzly.R.color.gq));
    }

    /**
     * Applies tab 2's record-mode look; initViews calls it before its isRecordMode branch, which
     * may replace it.
     */
    public final void setupSecondTab() {
        View root = getView();
        ImageView iv_tab_2 = (ImageView) (root == null ? null : root.findViewById(R.id.iv_tab_2));
        TextView tv_tab_2 = (TextView) (root == null ? null : root.findViewById(R.id.tv_tab_2));
        iv_tab_2.setImageResource(com.nornevio.llmbzly.R.drawable.a8c);
        tv_tab_2.setText(com.nornevio.llmbzly.R.string.agk);
        tv_tab_2.setTextColor(ContextCompat.getColor(tv_tab_2.getContext(), com.nornevio.llmbzly.R.color.gq));
    }

    /**
     * When both StartRouteGate.checkStore and the TabConfig flag are true, waits 1000 ms and then
     * moves to page 1 through restoreFragmentTabDelayed; otherwise switches to page 0 at once,
     * refreshing its fragment only when isTab1Active.
     */
    @Override
    public void openStore() {
        boolean shouldExecute = StartRouteGate.checkStore();
        if (shouldExecute && TabConfig.config.isEnabled()) {
            // Posting on the tab view runs the callback on that view's handler after the delay;
            // the callback checks getView() again because the view may be gone by then.
            View root = getView();
            ((LinearLayout) (root == null ? null : root.findViewById(R.id.ll_tab_4)))
                    .postDelayed(() -> restoreFragmentTabDelayed(this), 1000);
        } else {
            View root = getView();
            ((NoScrollViewPager) (root == null ? null : root.findViewById(R.id.main_view_pager))).setCurrentItem(0, false);
            if (isTab1Active) {
                Fragment tab1 = pagerAdapter == null ? null : pagerAdapter.getFragment(StringDecoder.jpegQuality(""));
                if (tab1 instanceof TabFragment) ((TabFragment) tab1).refresh();
            }
            selectFirstTab();
        }
    }

    @Override
    public void openSettings() {
        // Same flow as openStore, but gated by StartRouteGate.checkLaunch and finished by
        // restoreFragmentTab.
        boolean shouldExecute = StartRouteGate.checkLaunch();
        if (shouldExecute && TabConfig.config.isEnabled()) {
            View root = getView();
            ((LinearLayout) (root == null ? null : root.findViewById(R.id.ll_tab_4)))
                    .postDelayed(() -> restoreFragmentTab(this), 1000);
        } else {
            View root = getView();
            ((NoScrollViewPager) (root == null ? null : root.findViewById(R.id.main_view_pager))).setCurrentItem(0, false);
            if (isTab1Active) {
                Fragment tab1 = pagerAdapter == null ? null : pagerAdapter.getFragment(StringDecoder.jpegQuality(""));
                if (tab1 instanceof TabFragment) ((TabFragment) tab1).refresh();
            }
            selectFirstTab();
        }
    }

    // 切到第二页，刷新该页的tab，并选中第三个tab
    public static final void restoreFragmentTabDelayed(MainFragment fragment) {
        View root = fragment.getView();
        // Returns early when the view is gone, for example after onDestroyView during the 1000 ms
        // delay, so no pager lookup happens.
        if (root == null) return;
        ((NoScrollViewPager) (root == null ? null : root.findViewById(R.id.main_view_pager))).setCurrentItem(1, false);
        // Reads the adapter through the passed fragment because this method is static; the null
        // check covers an adapter already released in onDestroy.
        TabPagerAdapter adapter = fragment.pagerAdapter;
        Fragment tab = adapter == null ? null : adapter.getFragment(StringDecoder.jpegQuality(""));
        if (tab instanceof TabFragment) ((TabFragment) tab).refresh();
        fragment.selectThirdTab();
    }

    // 切到第二页，刷新该页的tab，并选中第三个tab
    public static final void restoreFragmentTab(MainFragment fragment) {
        // Same steps as restoreFragmentTabDelayed; used as the delayed target of openSettings.
        View root = fragment.getView();
        if (root == null) return;
        ((NoScrollViewPager) (root == null ? null : root.findViewById(R.id.main_view_pager))).setCurrentItem(1, false);
        TabPagerAdapter adapter = fragment.pagerAdapter;
        Fragment tab = adapter == null ? null : adapter.getFragment(StringDecoder.jpegQuality(""));
        if (tab instanceof TabFragment) ((TabFragment) tab).refresh();
        fragment.selectThirdTab();
    }
}
