package app.adapter.list.bind.widget.section;

// A section header of the feed: its title.
public final class Section {
    public final String title;

    public Section(String title) {
        this.title = title;
    }
}
