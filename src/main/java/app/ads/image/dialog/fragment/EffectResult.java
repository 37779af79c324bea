package app.ads.image.dialog.fragment;

// One effect result that the image server describes: its id, name and sizes, the error box it reports, the result's
// size, the template and result links, the ad shown with it and its tag.
public final class EffectResult {
    public final int id;
    public final String name;
    public final int type;
    public final int count;
    public final int status;
    public final String imageUrl;
    public final AlbumDetailMapper box;
    public final int width;
    public final int height;
    public final String templateUrl;
    public final String resultUrl;
    public final ResultAdInfo adInfo;
    public final String tag;

    public EffectResult(int id, String name, int type, int count, int status, String imageUrl,
            AlbumDetailMapper box, int width, int height, String templateUrl, String resultUrl,
            ResultAdInfo adInfo, String tag) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.count = count;
        this.status = status;
        this.imageUrl = imageUrl;
        this.box = box;
        this.width = width;
        this.height = height;
        this.templateUrl = templateUrl;
        this.resultUrl = resultUrl;
        this.adInfo = adInfo;
        this.tag = tag;
    }

    public final int getId() {
        return id;
    }
}
