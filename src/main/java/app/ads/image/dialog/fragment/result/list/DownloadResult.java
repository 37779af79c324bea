package app.ads.image.dialog.fragment.result.list;

// One result that the result list offers: its title and picture.
public final class DownloadResult {
    public final String title;
    public final String imageUrl;

    public DownloadResult(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public final String getTitle() {
        return title;
    }

    public final String getImageUrl() {
        return imageUrl;
    }
}
