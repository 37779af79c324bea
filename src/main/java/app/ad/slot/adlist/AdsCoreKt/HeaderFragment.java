package app.ad.slot.adlist.AdsCoreKt;

// The header above the template feed, told whether the feed is scrolling.
public interface HeaderFragment {
    void onIdle();

    void onScrolling();
}
