package photo.gallery.core.album.model;

// An album of the device (a media-store bucket) by its id and name.
public class MediaAlbum {
    private final long id;
    private final String name;

    public MediaAlbum(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + " (" + id + ")";
    }
}
