package app.ui.base.common.model.base;

// A row of the "Mine" page's list: its title and the link it opens.
public class ListItem {
    public final String title;
    public final String link;

    public ListItem(String title, String link) {
        this.title = title;
        this.link = link;
    }
}
