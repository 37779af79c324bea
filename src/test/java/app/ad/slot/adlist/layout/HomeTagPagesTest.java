package app.ad.slot.adlist.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;

import app.ad.slot.adlist.entry.HomeEntry;
import app.ad.slot.adlist.feed.BitmapTransitionView;
import app.ad.slot.adlist.layout.Callback2.Callback2.BannerClickHandler;
import app.ad.slot.adlist.layout.Callback2.Callback2.Continuation;
import app.ad.slot.adlist.tab.AlbumListener;
import app.data.api.model.bean.record.RendererBean;
import app.ui.adapter.base.model.BannerItem;
import app.ui.adapter.base.model.BaseCallback;
import weltera.CustomViewPager;
import weltera.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HomeTagPagesTest {
    // Nothing in the tree extends the header base: the test's own header implements what it leaves open.
    static class Header extends Continuation {
        Header(FragmentActivity activity) { super(activity, null, 0); }
        public void setTabClassifyVisible(boolean z) { }
        public void showBar(boolean z) { }
        public void refreshPages() { }
        public void refreshHeader() { }
        public void notifyTagChanged(int i) { }
        public void setBannerScrolling(boolean z) { }
        public void onSelectedWithIndex(int i, Integer num) { }
        public void onPageChanged(int i) { }
        public void setResetBar(boolean z) { }
        public void onShowTags() { }
        public void onPageChangedIndex(int i) { }
        public void setAdapterRefresh() { }
        public void updateRecords(List<RendererBean> list) { }
        public void updateGridRecords(List<RendererBean> list) { }
        public void updatePlayRecords(List<RendererBean> list) { }
        public void updateBannerImages(List<RendererBean> list) { }
        public void onEntriesUpdated(List<HomeEntry> list) { }
        public void onBannersUpdated(List<BannerItem> list) { }
        public void onTagsUpdated(List<BaseCallback> list) { }
    }

    @Test
    public void eachTagGetsItsFeedPageAndPickingATagMakesItCurrent() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Header header = new Header(activity);
        BaseCallback first = new BaseCallback(7, "a");
        BaseCallback second = new BaseCallback(9, "b");
        header.setMHomeTagList(Arrays.asList(first, second));
        header.setFragmentManager(activity.getSupportFragmentManager());
        CustomViewPager pager = new CustomViewPager(activity, null);
        header.setupViewPager(pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(header.getFragments().get(0) instanceof AlbumListener);
        assertTrue(header.getFragments().get(1) instanceof BitmapTransitionView);

        second.setSelected(3);
        Continuation.handleTagSelected(header, 1);
        assertTrue(second.first);
        assertEquals(0, second.selected);
        assertTrue(!first.first);
    }

    @Test
    public void aTappedBannerOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        BannerClickHandler.INSTANCE.invoke(new RendererBean("a.png", 2f, 1, "http://127.0.0.1/page"));
        assertEquals(FeedbackActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
