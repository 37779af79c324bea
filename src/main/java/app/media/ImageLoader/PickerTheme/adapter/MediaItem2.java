package app.media.ImageLoader.PickerTheme.adapter;

import java.util.ArrayList;

import app.media.ImageLoader.PickerTheme.model.MediaItem;

// What the media picker's grid tells its page.
public interface MediaItem2 {
    void onItemClick(ArrayList<MediaItem> list, int pos);

    void onItemChecked(MediaItem item, int position);

    void onItemLongClick(MediaItem item, int position);

    void onAddClick();

    void onPreviewClick(ArrayList<MediaItem> list, int position);

    void onClose();
}
