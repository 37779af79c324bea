package app.common.core.base.model;

// A record that the image server made from two faces: its id, the link of its picture and its message.
public final class FaceMergeRecord {
    private final int id;
    private final String url;
    private final String message;

    public FaceMergeRecord(int id, String url, String message) {
        this.id = id;
        this.url = url;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }
}
