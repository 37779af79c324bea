package app.ads.image.dialog.fragment.model;

// An item of the effect list, known by its key.
public final class MediaItem2 {
    private final String key;

    public MediaItem2(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
