package app.model.common.common.common.bean;

// A picture of a list: its link.
public final class RendererBean {
    private final String url;

    public RendererBean(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }
}
