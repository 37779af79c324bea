package app.adapter.list.bind.common.model;

// One row of a media list: its kind (768 a media item, 1 the list's end, 1792 and 4096 the header)
// and what it shows.
public class DownloadResult {
    public final int type;
    public final Object value;

    public DownloadResult(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public final int getType() {
        return type;
    }

    public final Object getValue() {
        return value;
    }
}
