package app.media.ImageLoader.PickerTheme.app;

import java.util.ArrayList;

import app.media.ImageLoader.PickerTheme.model.MediaItem;

// The screen that holds the media picker page, told what the user does in it.
public interface WatermarkLayer {
    void onItemChecked(MediaItem item);

    void onItemSelected(MediaItem item);

    void onAddClick();

    void showPreview(ArrayList<MediaItem> list, int position, String title);

    void close();

    boolean hasChanges();
}
