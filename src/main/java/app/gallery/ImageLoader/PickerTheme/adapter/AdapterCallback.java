package app.gallery.ImageLoader.PickerTheme.adapter;

import java.util.ArrayList;

import app.gallery.ImageLoader.PickerTheme.model.MediaItem2;

// What the portrait picker's grid tells its page.
public interface AdapterCallback {
    void onItemClick(MediaItem2 item, int position);

    void onItemsLoaded(ArrayList<MediaItem2> list, int position);

    void onLoadFailed(MediaItem2 item, int position);
}
