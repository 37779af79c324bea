/*
 * Pager adapter over a fixed list of fragment instances, in which only the current page is
 * resumed.
 */
package app.ui.adapter.base;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public  class PagerFragmentAdapter extends FragmentStatePagerAdapter {

    public final ArrayList<Fragment> INSTANCE;

    public PagerFragmentAdapter(ArrayList<Fragment> items, FragmentManager fragmentManager) {
        // With this behaviour, non-current pages are capped at STARTED instead of receiving
        // setUserVisibleHint calls.
        super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        INSTANCE = items;
    }

    @Override
    public int getCount() {
        return INSTANCE.size();
    }

    @Override
    public Fragment getItem(int p1) {
        Fragment fragment = CollectionsKt.getOrNull(INSTANCE, p1);
        // An out-of-range position falls back to the first fragment. For example, with 3 items,
        // position 5 returns item 0.
        return fragment == null ? CollectionsKt.first(INSTANCE) : fragment;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // 不恢复已保存的状态
    }
}
