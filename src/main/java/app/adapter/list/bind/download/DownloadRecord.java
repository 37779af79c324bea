package app.adapter.list.bind.download;

// A finished download: its kind, size, address and the file it was saved in.
public final class DownloadRecord {
    public final int type;
    public final long size;
    public final String url;
    public final String path;

    public DownloadRecord(int type, long size, String url, String path) {
        this.type = type;
        this.size = size;
        this.url = url;
        this.path = path;
    }
}
