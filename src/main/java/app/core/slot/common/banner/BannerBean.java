package app.core.slot.common.banner;

// One banner of the home header: its picture, the page it opens and its kind (16: an ad).
public class BannerBean {
    public final String imageUrl;
    public final String linkUrl;
    public final Integer type;

    public BannerBean(String imageUrl, String linkUrl, Integer type) {
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public Integer getType() {
        return type;
    }
}
