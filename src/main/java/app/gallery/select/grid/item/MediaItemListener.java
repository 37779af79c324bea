package app.gallery.select.grid.item;

import java.util.ArrayList;

import app.gallery.select.grid.model.MediaItem2;

/**
 * What the media grid's cells tell its owner: a cell opened for preview, an item picked or put
 * back; and whether only one item may be picked.
 */
public interface MediaItemListener {
    void onPreview(ArrayList<MediaItem2> list, int position);

    boolean isSingleChoice();

    void onAdd(MediaItem2 item, int position);

    void onRemove(MediaItem2 item, int position);

    Long getKey();
}
