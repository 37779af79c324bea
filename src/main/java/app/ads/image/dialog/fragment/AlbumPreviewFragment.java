package app.ads.image.dialog.fragment;

public interface AlbumPreviewFragment {
    void refresh();
}
