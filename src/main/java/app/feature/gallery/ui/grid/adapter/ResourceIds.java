/*
 * A FragmentStatePagerAdapter that serves a list of Toaster pages, which getItem returns as
 * Fragments. The setter helpers look up the page at an index and forward visibility, two
 * data-change integers or a fragment-side RendererBean to it. They do nothing when the list or
 * that entry is null.
 */
package app.feature.gallery.ui.grid.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.feature.gallery.ui.grid.fragment.RendererBean;
import app.feature.gallery.ui.grid.fragment.Toaster;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceIds extends FragmentStatePagerAdapter {
    public ArrayList<Toaster> pages;

    public ResourceIds(ArrayList<Toaster> pages, FragmentManager fm) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        ArrayList<Toaster> arrayList = this.pages;
        // A null or empty list gives zero pages.
        return (arrayList == null || arrayList.isEmpty()) ? 0 : this.pages.size();
    }

    @Override
    public Fragment getItem(int i) {
        ArrayList<Toaster> arrayList = this.pages;
        Fragment fragment = arrayList == null ? null : arrayList.get(i);
        // Throws when the list or the entry at i is null.
        Intrinsics.checkNotNull(fragment);
        return fragment;
    }

    public final void setItemVisible(int i, boolean z) {
        ArrayList<Toaster> arrayList = this.pages;
        if (arrayList != null) {
            // The null checks cover only the list and the entry, so an out-of-range i still throws
            // from get.
            Toaster it = arrayList.get(i);
            if (it != null) {
                it.setUserVisibleHint(z);
            }
        }
    }

    public final void setItemRange(int i, int i2, int i3) {
        ArrayList<Toaster> arrayList = this.pages;
        if (arrayList != null) {
            Toaster it = arrayList.get(i);
            if (it != null) {
                // Passes both integers through unchanged.
                it.onDataChanged(i2, i3);
            }
        }
    }

    public final void attachRenderer(int i, RendererBean pageRenderer) {
        ArrayList<Toaster> arrayList = this.pages;
        if (arrayList != null) {
            Toaster it = arrayList.get(i);
            if (it != null) {
                it.setRendererBean(pageRenderer);
            }
        }
    }

    /**
     * Left empty, so state saved by the base class is never reapplied, and the pages come only
     * from the list given to the constructor.
     */
    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }
}
