package app.ad.slot.adlist.model;

import java.util.List;

import app.feature.common.ui.bean.feed.FeedItem;

// A group of the home header's second tag row.
public class TagGroup {
    public final List<FeedItem> tags;

    public TagGroup(List<FeedItem> tags) {
        this.tags = tags;
    }

    public List<FeedItem> getTags() {
        return tags;
    }
}
