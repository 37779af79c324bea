package app.feature.common.ui.bean.feed;

// One template of a template feed: its id, name and cover picture.
public final class FeedItem {
    public final String id;
    public final String name;
    public final String cover;

    public FeedItem(String id, String name, String cover) {
        this.id = id;
        this.name = name;
        this.cover = cover;
    }
}
