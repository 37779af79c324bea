package photo.gallery.core.album.media;

// Told when the album grid's pictures stop and go on loading (while the list flings).
public interface AlbumListener {
    void pauseLoading();

    void resumeLoading();
}
