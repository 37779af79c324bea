package photo.gallery.core.album;

import java.util.ArrayList;

import photo.gallery.core.album.model.MediaEntry;

// The screen that holds the album grid: told what happens in it.
public interface AlbumPickerListener {
    void onLoadStateChanged();

    void onHeaderClicked();

    void onItemClicked(MediaEntry entry);

    void onItemLongClicked(MediaEntry entry);

    void openPreview(ArrayList<MediaEntry> data, int position, String albumName);

    void onClosed();

    boolean isPicking();
}
