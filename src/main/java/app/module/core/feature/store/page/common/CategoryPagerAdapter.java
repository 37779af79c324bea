package app.module.core.feature.store.page.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import app.module.core.feature.store.page.factory.StorePageFragment;

// The store's category pages, titled by category.
public final class CategoryPagerAdapter extends FragmentPagerAdapter {
    public final List<StorePageFragment> pages;

    public CategoryPagerAdapter(List<StorePageFragment> pages, FragmentManager fragmentManager) {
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

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
