package common.page.DownloadResult.RendererBean.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The main screen's pages, one a tab key; each page is made by createFragment and kept by its key.
public abstract class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<String> tabs;
    private final Map<String, Fragment> fragments = new HashMap<>();

    public TabPagerAdapter(List<String> tabs, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    public abstract Fragment createFragment(String tabKey);

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = createFragment(tabs.get(position));
        fragments.put(tabs.get(position), fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    public final Fragment getFragment(String tabKey) {
        return fragments.get(tabKey);
    }

    public final void release() {
        fragments.clear();
    }
}
