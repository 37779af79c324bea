package app.gallery.ImageLoader.PickerTheme.album;

import java.util.ArrayList;
import java.util.List;

import app.gallery.ImageLoader.PickerTheme.model.MediaItem2;

// The portrait picker page as its presenter sees it.
public interface AlbumView {
    void onListUpdated(List<? extends Object> list);

    void showPhotos(ArrayList<MediaItem2> list, int position);

    void showNoPhoto();

    void showError();

    void onShowCrop(String path);

    void onCancel();

    boolean isListEmpty();
}
