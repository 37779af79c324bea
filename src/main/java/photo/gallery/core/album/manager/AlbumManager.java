package photo.gallery.core.album.manager;

// The album module's state: its settings, and whether its screen is in the background.
public final class AlbumManager {
    public static final AlbumManager INSTANCE = new AlbumManager();
    private final AlbumConfig config = new AlbumConfig();
    private boolean inBackground;

    public AlbumConfig getConfig() {
        return config;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }
}
