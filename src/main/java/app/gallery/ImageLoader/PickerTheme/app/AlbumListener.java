package app.gallery.ImageLoader.PickerTheme.app;

import java.util.ArrayList;

import app.gallery.ImageLoader.PickerTheme.model.MediaItem2;

// The screen that holds the portrait picker: told what the picker shows and what the user picks.
public interface AlbumListener {
    void onCancel();

    void onItemClick(MediaItem2 item);

    void showList(ArrayList<MediaItem2> list, int position, String title);

    void onError();

    void onFailed(MediaItem2 item);

    int getCount();

    boolean isEmpty();
}
