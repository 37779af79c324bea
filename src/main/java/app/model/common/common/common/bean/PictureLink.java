package app.model.common.common.common.bean;

// A picture of a list: its link.
public final class PictureLink {
    private final String url;

    public PictureLink(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }
}
