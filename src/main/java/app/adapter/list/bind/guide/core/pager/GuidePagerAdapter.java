/*
 * Serves a caller-supplied list of fragments to a ViewPager through FragmentStatePagerAdapter. It
 * also sends guide commands (show, hide, set step, reset) to the fragments that implement
 * GuidePage. Fragments that do not implement GuidePage are served as pages but skipped by every
 * broadcast method. restoreState is left empty, so any state the system hands back to the adapter
 * is ignored.
 */
package app.adapter.list.bind.guide.core.pager;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Iterator;
import java.util.List;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.guide.core.pager.core.GuidePage;

public class GuidePagerAdapter extends FragmentStatePagerAdapter {
    static {
        StringDecoder.resolve("");
    }

    /**
     * Holds the caller's list itself rather than a copy, so getItem and getCount see later changes
     * to it; by the PagerAdapter contract, such changes must be followed by notifyDataSetChanged.
     */
    public List<Fragment> INSTANCE;

    public GuidePagerAdapter(List<Fragment> list, FragmentManager manager) {
        super(manager);
        this.INSTANCE = list;
    }

    /**
     * Return the Fragment associated with a specified position.
     *
     * @param position
     */
    @Override
    public Fragment getItem(int position) {
        // An out-of-range position throws through List.get.
        return (Fragment) this.INSTANCE.get(position);
    }

    /**
     * Discards the saved state, so the base class's own restoring never runs.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        return this.INSTANCE.size();
    }

    /**
     * Resets every guide page except the one at position to step -1; position must be valid
     * because getItem runs first.
     */
    public void hideOthers(int position) {
        Fragment current = this.getItem(position);
        Iterator iterator = this.INSTANCE.iterator();

        while (true) {
            Fragment fragment;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                fragment = (Fragment) iterator.next();
            } while (fragment == current);

            Fragment other = fragment;
            if (other instanceof GuidePage) {
                ((GuidePage) other).setStep(-1, "");
            }
        }
    }

    public void showItem(int position) {
        Fragment item = this.getItem(position);
        if (item instanceof GuidePage) {
            ((GuidePage) item).show();
        }

    }

    /**
     * Calls hideGuide on each GuidePage in list order.
     */
    public void hideGuides() {
        Iterator iterator = this.INSTANCE.iterator();

        while (true) {
            Fragment fragment;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                fragment = (Fragment) iterator.next();
            } while (!(fragment instanceof GuidePage));

            ((GuidePage) fragment).hideGuide();
        }
    }

    /**
     * Gives every GuidePage, including the current one, the same step and path.
     */
    public void setStepAll(int n, String path) {
        Iterator iterator = this.INSTANCE.iterator();

        while (true) {
            Fragment fragment;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                fragment = (Fragment) iterator.next();
            } while (!(fragment instanceof GuidePage));

            ((GuidePage) fragment).setStep(n, path);
        }
    }

    /**
     * Makes the same reset call as hideOthers, but on every guide page with no exception.
     */
    public void resetAll() {
        Iterator iterator = this.INSTANCE.iterator();

        while (true) {
            Fragment fragment;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                fragment = (Fragment) iterator.next();
            } while (!(fragment instanceof GuidePage));

            ((GuidePage) fragment).setStep(-1, "");
        }
    }
}
