package app.ad.slot.adlist.layout.Callback2.Callback2;

import app.ui.adapter.base.model.BannerItem;

// The home header's host: told of refreshes, the app bar's state and scrolling, closed banners,
// and whether the tag pages are idle or scrolling.
public interface MediaItem2 {
    void onRefresh();

    void onAppBarExpanded(boolean expanded);

    void onScrollChanged();

    void onBannerClick(BannerItem item, int position);

    void onAction();

    void onDismiss();
}
