package app.main.core.module.wallpaper;

// A finished download task: the address of the full-size wallpaper (empty if it failed).
public final class WallpaperResult {
    public final String content;

    public WallpaperResult(String content) {
        this.content = content == null ? "" : content;
    }

    public final String getContent() {
        return content;
    }
}
