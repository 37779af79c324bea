package app.ads.image.dialog.fragment;

// One album of the image server: its code, its title and the title of the album list.
public final class ImageAlbum {
    public final String code;
    public final String title;
    public final String listTitle;

    public ImageAlbum(String code, String title, String listTitle) {
        this.code = code;
        this.title = title;
        this.listTitle = listTitle;
    }
}
