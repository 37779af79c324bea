package app.ads.feed.common.module.listener;

// Hears that the ad card at a list position is to be removed.
public interface DeleteListener {
    void onDelete(int position);
}
