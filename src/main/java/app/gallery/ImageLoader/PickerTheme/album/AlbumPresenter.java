package app.gallery.ImageLoader.PickerTheme.album;

import app.gallery.ImageLoader.PickerTheme.mvp.BasePresenter;

// The portrait picker's presenter: the picture opened, and whether the pictures are read.
public interface AlbumPresenter extends BasePresenter {
    void setPosition(int position);

    boolean isLoaded();
}
