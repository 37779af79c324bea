package app.model.list.list.list.source;

// An item that a pager page shows, by its title.
public class ItemData {
    public final String title;

    public ItemData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
