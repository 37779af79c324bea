package photo.gallery.core.album.adapter;

import java.util.ArrayList;

import photo.gallery.core.album.model.MediaEntry;

// Told what is done to the album grid's cells.
public interface AlbumGridListener {
    void onItemClick(MediaEntry entry, int position);

    void onItemLongClick(MediaEntry entry, int position);

    void onSelectedItemClick(MediaEntry entry, int position);

    void onItemSelected(ArrayList<MediaEntry> data, int currentPosition);

    void onPreviewClick(ArrayList<MediaEntry> data, int currentPosition);

    void onHeaderClick();

    void onClose();

    void openCrop(String path);

    boolean isPickMode();
}
