package app.core.list.bind.list;

// The end row of a list: whether more items are loading, else the text it shows.
public class ListEntry {
    public final boolean loading;
    public final String text;

    public ListEntry(boolean loading, String text) {
        this.loading = loading;
        this.text = text;
    }
}
