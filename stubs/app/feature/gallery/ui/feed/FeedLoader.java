package app.feature.gallery.ui.feed;

import android.content.Context;
import android.view.ViewGroup;

import app.feature.gallery.ui.feed.item.RequestHelper;
import app.feature.gallery.ui.feed.style.FeedStyle;
import sdk.data.core.model.RegisterHelper;

// Stand-in for the feed ad loader of the ad network (an ad service, not rebuilt here): it puts
// the network's feed ads into a page's list at their slots; no ad network answers, so no ad comes
// and the callback is never called.
public final class FeedLoader {
    public final Callback callback;
    public int page;
    public int index;
    public int status;

    public interface Callback {
        void load(int index, RequestHelper feed, boolean createNew);

        void update(int index, RequestHelper feed);
    }

    public FeedLoader(Context context, int primarySlot, FeedStyle primaryStyle, int secondarySlot,
                      FeedStyle secondaryStyle, String placement, Callback callback, ViewGroup container) {
        this.callback = callback;
    }

    public boolean hasMore() {
        return false;
    }

    public int getTotal() {
        return 0;
    }

    public RegisterHelper getCache() {
        return null;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void refresh() {
    }

    public void retry() {
    }

    public void reset() {
    }

    public void clear() {
    }

    public void stop() {
    }

    public void release() {
    }
}
