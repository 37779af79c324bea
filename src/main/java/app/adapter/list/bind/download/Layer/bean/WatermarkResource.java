package app.adapter.list.bind.download.Layer.bean;

// A watermark resource to download: its kind, address, size, the file to save it in, and the
// error code reported with it.
public class WatermarkResource {
    public final int type;
    public final String url;
    public final long size;
    public final String path;
    public int errorCode;

    public WatermarkResource(int type, String url, long size, String path) {
        this.type = type;
        this.url = url;
        this.size = size;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
