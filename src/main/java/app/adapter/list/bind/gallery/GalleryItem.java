package app.adapter.list.bind.gallery;

// A picture of the picture list (gallery/items/PictureAdapter): its title, address and width to
// height ratio (0 when not known).
public final class GalleryItem {
    public final String title;
    public final String imageUrl;
    public final double ratio;

    public GalleryItem(String title, String imageUrl, double ratio) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.ratio = ratio;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getRatio() {
        return ratio;
    }
}
