package app.ui.DownloadResult.Keys.adapter.entity;

// An entry of the preview's list: its kind and what it shows.
public class ListEntry {
    public final int type;
    public final Object data;

    public ListEntry(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
