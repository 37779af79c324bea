package app.adapter.list.bind.media.core.entity.view;

// A picture or video of the feed: its title and its path.
public final class MediaItem {
    public final String title;
    public final String path;

    public MediaItem(String title, String path) {
        this.title = title;
        this.path = path;
    }
}
