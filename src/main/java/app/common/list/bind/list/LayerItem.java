package app.common.list.bind.list;

// An entry of the feed's top layer: its title.
public final class LayerItem {
    public final String title;

    public LayerItem(String title) {
        this.title = title;
    }
}
