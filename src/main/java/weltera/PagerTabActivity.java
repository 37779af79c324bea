/*
 * Hosts two fragment pages in a pager that is switched by two tab views instead of swiping. The
 * pages list fixes the order: index 0 is the image grid, tied to tabHome, and index 1 is the
 * settings fragment, tied to tabSetting. onCreate builds an adapter over that list and keeps the
 * tabs' selected state in step with the current page. Launcher builds the Intent that starts this
 * activity.
 */
package weltera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.adapter.list.bind.StringDecoder;
import common.ads.config.PageTags;

import app.ui.binding.MainActivityBinding;
import app.gallery.fragment.ImageGridFragment;
import app.gallery.fragment.SettingFragment;
import base.common.BindingActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PagerTabActivity
        extends BindingActivity<MainActivityBinding> {

    /**
     * Shared launcher; it is built through the marker constructor, which simply delegates to the
     * no-argument one.
     */
    public static final Launcher Companion = new Launcher(null);

    /**
     * The click handlers and the page listener use hardcoded indices 0 and 1, so reordering or
     * adding entries here means updating them too. The fragments are created together with the
     * activity, and the adapter hands back these same instances.
     */
    public final ArrayList<PageItem> pages = CollectionsKt.arrayListOf(
            new PageItem(
                    new PageTags.Tag() {},
                    new ImageGridFragment(),
                    FirstTabAction.INSTANCE),
            new PageItem(
                    new PageTags.Tag() {},
                    new SettingFragment(),
                    SecondTabAction.INSTANCE));

    /**
     * Static accessor that the anonymous adapter uses to reach the pages list of the activity
     * passed in.
     */
    public static final ArrayList getPages(PagerTabActivity activity) {
        return activity.pages;
    }

    public boolean shouldSwipeBack() {
        return true;
    }

    @Override
    public void onCreate(MainActivityBinding mainActivityBinding, Bundle savedInstanceState) {
        // The status bar is made translucent first, then switched to light mode.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUIViewPager pager = mainActivityBinding.pager;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // The count and the items come from the pages list, so the pager shows exactly as many
        // pages as the list holds.
        PagerAdapter pageradapter = new FragmentPagerAdapter(fragmentManager) {

            @Override
            public int getCount() {
                return PagerTabActivity.getPages(PagerTabActivity.this).size();
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the stored fragment rather than creating a new one, so repeated calls
                // for one position give the same instance.
                return ((PageItem) PagerTabActivity.getPages(PagerTabActivity.this).get(position)).getFragment();
            }

        };
        pager.setAdapter(pageradapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // For example, position 1 selects tabSetting and deselects tabHome, so exactly one
                // of the two tabs is selected for positions 0 and 1.
                mainActivityBinding.tabSetting.setSelected(position == 1);
                mainActivityBinding.tabHome.setSelected(position == 0);
            }

        });
        // With swiping off, the page changes through the tab clicks below, which call
        // setCurrentItem.
        pager.setSwipeable(false);
        mainActivityBinding.tabHome.setOnClickListener((v) ->
                onFirstTabClick(mainActivityBinding, v));
        mainActivityBinding.tabSetting.setOnClickListener((v) ->
                onSecondTabClick(mainActivityBinding, v));
        // Marks the home tab for the starting page 0, because the page listener is not called for
        // that first page.
        mainActivityBinding.tabHome.setSelected(true);
    }

    public static final void onFirstTabClick(MainActivityBinding mainActivityBinding, View v) {
        // Passing false jumps straight to page 0 with no smooth-scroll animation.
        mainActivityBinding.pager.setCurrentItem(0, false);
    }

    public static final void onSecondTabClick(MainActivityBinding mainActivityBinding, View v) {
        mainActivityBinding.pager.setCurrentItem(1, false);
    }

    @Override
    public MainActivityBinding inflateBinding(LayoutInflater inflater) {
        final MainActivityBinding binding = MainActivityBinding.inflate(inflater);

        return binding;
    }

    /**
     * Value holder that pairs a tag and a fragment with a tab function; equality and hashing cover
     * all three fields.
     */
    public static final class PageItem {

        public final PageTags.Tag tag;

        public final Fragment fragment;

        public final Function0<Unit> tab;

        public PageItem(PageTags.Tag tag, Fragment fragment, Function0<Unit> tab) {
            super();
            this.tag = tag;
            this.fragment = fragment;
            this.tab = tab;
        }

        public final Fragment getFragment() {
            return this.fragment;
        }

        @Override
        public int hashCode() {
            // Combines the three field hashes with the usual multiplier 31, in the same field
            // order that equals compares.
            return ((this.tag.hashCode() * 31 + this.fragment.hashCode()) * 31)
                    + this.tab.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PageItem)) {
                return false;
            }
            PageItem o2 = (PageItem) other;
            // Intrinsics.areEqual compares in a null-safe way, so two null fields count as equal.
            if (!Intrinsics.areEqual(this.tag, o2.tag)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fragment, o2.fragment)) {
                return false;
            }
            return Intrinsics.areEqual(this.tab, o2.tab);
        }

        @Override
        public String toString() {
            // Joins strings from StringDecoder with the three fields, then adds a closing
            // parenthesis.
            return StringDecoder.jpegQuality("") + this.tag + StringDecoder.jpegQuality("")
                    + this.fragment + StringDecoder.jpegQuality("") + this.tab + ")";
        }

    }

    public static final class Launcher {

        public Launcher() {
            super();
        }

        /**
         * setup may be null; when it is present, it runs on the Intent before the activity starts,
         * so callers can add extras or flags.
         */
        public final void start(Context context, Function1<? super Intent, Unit> setup) {
            final Intent intent = new Intent(context, PagerTabActivity.class);

            // A context that is not an Activity gets an extra flag on the Intent before
            // startActivity is called.
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            if (setup != null) {
                setup.invoke(intent);
            }
            context.startActivity(intent);
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

    }

}
