package app.wallpaper.setter;

// Who is told that the wallpaper changed (held weakly by the change registry, task.MediaItem2).
public final class BaseCallback {
    private BaseCallback() {
    }

    public interface Callback2 {
        void onWallpaperChanged(boolean changed);
    }
}
