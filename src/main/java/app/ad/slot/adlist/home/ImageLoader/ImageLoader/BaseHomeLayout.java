package app.ad.slot.adlist.home.ImageLoader.ImageLoader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import weltera.InterceptSwipeRefreshLayout;

import java.util.List;

import app.ad.slot.adlist.home.ImageLoader.ImageLoader.adapter.TagAdapter;
import app.ad.slot.adlist.model.TagGroup;
import app.adapter.list.bind.base.AbstractCacheBase;
import app.core.slot.common.banner.BannerBean;
import app.core.slot.common.banner.BannerCategory;
import app.feature.common.ui.bean.feed.FeedItem;
import weltera.BannerView;

// The base of the home header: holds its banner, refresh layout and lists, and tells the header of
// banner page changes; the header fills them from the home data.
public abstract class BaseHomeLayout extends FrameLayout {
    public boolean feedNewTagEnable;
    public int bannerHeight;
    public BannerView bannerView;
    public InterceptSwipeRefreshLayout refreshView;
    public AbstractCacheBase<FeedItem> playAdapter;

    public BaseHomeLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public final void setFeedNewTagEnable(boolean enable) {
        feedNewTagEnable = enable;
    }

    public final void setBannerHeight(int height) {
        bannerHeight = height;
    }

    public final AbstractCacheBase<FeedItem> getMPlayAdapter() {
        return playAdapter;
    }

    public final void setBannerView(BannerView view) {
        bannerView = view;
        if (view == null) {
            return;
        }
        view.getLayoutParams().height = bannerHeight;
        view.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                BannerBean banner = view.getBanner(position);
                onBannerPageChanged(position, banner == null ? null : banner.getType());
                onBannerSwitched(position);
            }
        });
    }

    public final void setRefreshView(InterceptSwipeRefreshLayout view) {
        refreshView = view;
        if (view != null) {
            view.setOnRefreshListener(() -> {
                view.setRefreshing(false);
                onRefreshFinish();
            });
        }
    }

    public final void setPlayRecycler(RecyclerView recyclerView) {
        playAdapter = new TagAdapter(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(playAdapter);
    }

    public final void setDoubleTagRecycler(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
    }

    public void onShow() {
    }

    public void onClear() {
    }

    public abstract void onSelectedPage(int pos);

    public abstract void onHidden();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void setLoading(boolean loading);

    public abstract void setLoadingState(boolean loading);

    public abstract void setRefreshEnabled(boolean enabled);

    public abstract void setTabClassifyVisible(boolean visible);

    public abstract void onListUpdated(List<BannerCategory> list);

    public abstract void setPlayList(List<FeedItem> list);

    public abstract void setTagNdList(List<TagGroup> list);

    public abstract void setDoubleTagList(List<FeedItem> list);

    public abstract void onDoubleTagsLoaded(List<FeedItem> list);

    public abstract void onBannerPageChanged(int position, Integer type);

    public abstract void onBannerSwitched(int position);

    public abstract void onTagsLoaded(List<FeedItem> list);

    public abstract void onPageScrolled(int offset);

    public abstract void onRefreshFinish();

    public abstract void setBannerList(List<BannerBean> list);
}
