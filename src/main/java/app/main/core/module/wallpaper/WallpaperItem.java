package app.main.core.module.wallpaper;

// One wallpaper of the preview list: its id, picture address, name, type and download progress.
public final class WallpaperItem {
    public final int id;
    public final String url;
    public final String name;
    public final int type;
    public double progress;

    public WallpaperItem(int id, String url, String name, int type) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.type = type;
    }

    public final int getId() {
        return id;
    }

    public final String getUrl() {
        return url;
    }

    public final String getName() {
        return name;
    }

    public final int getType() {
        return type;
    }

    public final double getProgress() {
        return progress;
    }
}
