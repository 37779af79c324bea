package app.ads.image.dialog.fragment;

// Four numbers that the image server hands with a result; an album request sends the first back as its app id.
public final class AlbumDetailMapper {
    public final int appId;
    public final int left;
    public final int top;
    public final int right;

    public AlbumDetailMapper(int appId, int left, int top, int right) {
        this.appId = appId;
        this.left = left;
        this.top = top;
        this.right = right;
    }

    public final int getAppId() {
        return appId;
    }
}
