package app.module.base.common.filter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

// The filter editor's pager: one page a category.
public final class CategoryPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> pages;

    public CategoryPagerAdapter(List<Fragment> pages, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
