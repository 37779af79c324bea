package photo.gallery.core.album.model;

// Told where the album's ad network put an ad among the pictures, or changed one.
public interface AdCallback {
    void onInserted(int position, MediaEntry entry);

    void onChanged(int position, MediaEntry entry, boolean enabled);
}
