/*
 * Pages over a caller-supplied list of fragments, resuming only the fragment currently shown. A
 * position outside the list falls back to the first fragment. Restoring saved pager state is
 * overridden to do nothing, so pages always come from the list.
 */
package app.adapter.list.bind.page.media.holder;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<Fragment> fragments;

    public FragmentListPagerAdapter(ArrayList<Fragment> fragments, FragmentManager fragmentManager) {
        super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Fragment getItem(int pos) {
        // getOrNull returns null for an out-of-range index, and first throws if the list is empty.
        Fragment obj = CollectionsKt.getOrNull(fragments, pos);
        if (obj == null)
            obj = CollectionsKt.first(fragments);
        return obj;
    }
}
