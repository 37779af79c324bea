package app.feature.list.list.list.feed;

// A template card of the feed: its name.
public final class RendererBean {
    public final String name;

    public RendererBean(String name) {
        this.name = name;
    }
}
