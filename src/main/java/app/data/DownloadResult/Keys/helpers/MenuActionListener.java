package app.data.DownloadResult.Keys.helpers;

// The server's answer to a picture sent for a lookup: the matching item's id and picture.
public final class MenuActionListener {
    private int id;
    private String icon;

    public final int getId() {
        return id;
    }

    public final String getIcon() {
        return icon;
    }
}
