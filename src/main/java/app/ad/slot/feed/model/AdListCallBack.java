package app.ad.slot.feed.model;

// Told when an ad slot of a list has its ad loaded (and whether it replaces an item) or ready.
public interface AdListCallBack {
    void onAdLoaded(int position, ListItem item, boolean replace);

    void onAdReady(int position, ListItem item);
}
