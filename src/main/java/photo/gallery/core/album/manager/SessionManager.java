package photo.gallery.core.album.manager;

// A picking session of the album: whether one is on, and whether it waits for a result.
public final class SessionManager {
    public static final SessionManager INSTANCE = new SessionManager();
    private boolean active;
    private boolean pending;

    public boolean isActive() {
        return active;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
