package app.media.ImageLoader.PickerTheme.album;

public interface AlbumListener {

    void onShow();

    void onHide();
}
