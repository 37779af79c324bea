package photo.gallery.core.album.model;

// A cell of the album grid: a picture (its media-store id and file), or an ad.
public class MediaEntry {
    public long id;
    public String path;
    public boolean isAd;

    public MediaEntry(long id, String path) {
        this.id = id;
        this.path = path;
    }
}
