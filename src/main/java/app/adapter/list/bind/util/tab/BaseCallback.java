/*
 * Shows a tab strip above a pager inside a lazily initialized page fragment. onInit sets the
 * layout. onActivityCreated first registers the tab listener, then fills KEY_PREFIX with titles
 * for the tab layout and CACHE_DIR_NAME with page fragments, and finally attaches a
 * TabPagerAdapter over that same fragment list. Selecting a tab moves the pager to the index whose
 * title's hashCode equals the tab id, so the two lists must stay index-aligned.
 */
package app.adapter.list.bind.util.tab;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import weltera.TemplateTabLayout;
import weltera.TemplateViewPager;

import com.nornevio.llmbzly.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.StringDecoder;

import kotlin.collections.CollectionsKt;

public final class BaseCallback extends app.base.list.list.list.LazyPageFragment {
    public List<String> KEY_PREFIX = new ArrayList();
    public List<Fragment> CACHE_DIR_NAME = new ArrayList();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setContentView(R.layout.tw);
    }

    @Override
    public void onActivityCreated() {
        // The listener is registered before any title is added; it reads KEY_PREFIX only when it
        // fires, so titles appended afterwards still match.
        setupTabLayout();

        // Each call appends one title, which pairs with the one fragment appended below at the
        // same index.
        this.KEY_PREFIX.add(StringDecoder.jpegQuality(""));
        View view = getView();
        TabLayout tabLayout = view == null ? null : view.findViewById(com.filter.camera.lite.R.id.template_tab_layout);

        if (tabLayout != null) {
            ((TemplateTabLayout) tabLayout).setTitle(this.KEY_PREFIX);
        }


        List<Fragment> list = this.CACHE_DIR_NAME;
        View view2 = getView();
        ViewPager pager = (TemplateViewPager) (view2 == null ? null : view2.findViewById(com.filter.camera.lite.R.id.template_vp));
        // The tag argument is the pager id as text, or the string "null" when no pager is found,
        // since String.valueOf on a null Integer gives "null".
        list.add(obtainFragment(0, String.valueOf(pager == null ? null : Integer.valueOf(pager.getId())), EmptyPageFragment.Companion.newInstance()));

        View view3 = getView();
        ViewPager pager2 = (TemplateViewPager) (view3 == null ? null : view3.findViewById(com.filter.camera.lite.R.id.template_vp));
        if (pager2 != null) {
            // The adapter keeps this list itself rather than a copy, so getCount always reads the
            // current size of CACHE_DIR_NAME.
            pager2.setAdapter(new TabPagerAdapter(this.CACHE_DIR_NAME, getChildFragmentManager()));
        }
    }

    public static final class TabPagerAdapter extends FragmentStatePagerAdapter {
        public final List<Fragment> INSTANCE;

        public TabPagerAdapter(List<Fragment> fragments, FragmentManager fragmentManager) {
            // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page on screen is
            // resumed and the others stop at STARTED.
            super(fragmentManager, 1);
            this.INSTANCE = fragments;
        }

        @Override
        public int getCount() {
            return this.INSTANCE.size();
        }

        @Override
        public Fragment getItem(int position) {
            // An out-of-range position falls back to the first fragment; first throws if the list
            // is empty.
            Fragment item = CollectionsKt.getOrNull(this.INSTANCE, position);
            if (item == null) {
                item = CollectionsKt.first(this.INSTANCE);
            }
            return item;
        }
    }

    public final void setupTabLayout() {
        View root = getView();
        View tabView = root == null ? null : root.findViewById(com.filter.camera.lite.R.id.template_tab_layout);

        if (tabView != null) {
            ((TemplateTabLayout) tabView).addOnTabSelectedListener((TabLayout.OnTabSelectedListener) new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Move the pager to the page whose title hash matches the tab's id
                    int len = KEY_PREFIX.size();
                    // With no titles nothing is scanned and the pager stays on its current page.
                    if (len > 0) {
                        int i = 0;

                        do {
                            int r = i + 1;
                            String t = KEY_PREFIX.get(i);

                            View view = null;
                            // A null tab gives a null id, which matches no title, so the scan runs
                            // to the end and returns.
                            Integer id = (tab == null ? null : tab.getId());
                            // The first matching index wins; later titles with the same hash are
                            // never reached.
                            if (id != null && t.hashCode() == id.intValue()) {
                                View view2 = getView();
                                if (view2 != null) {
                                    view = view2.findViewById(com.filter.camera.lite.R.id.template_vp);
                                }
                                if ((TemplateViewPager) view == null)
                                    return;
                                ((TemplateViewPager) view).setCurrentItem(i, true);
                                return;
                            }

                            // No title matched, so the tab selection leaves the pager unchanged.
                            if (r >= len)
                                return;

                            i = r;
                        } while (true);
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
}
