package app.data.core.core.core.bean;

// One wallpaper of a wallpaper list: its title, thumbnail address and picture address.
public final class WallpaperItem {
    private final String title;
    private final String thumbUrl;
    private final String path;

    public WallpaperItem(String title, String thumbUrl, String path) {
        this.title = title;
        this.thumbUrl = thumbUrl;
        this.path = path;
    }

    public final String getTitle() {
        return title;
    }

    public final String getThumbUrl() {
        return thumbUrl;
    }

    public final String getPath() {
        return path;
    }
}
