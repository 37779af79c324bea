package app.ui.slot.util.data.model.entity.adlist;

import org.json.JSONObject;

// A template of the feed: its key, title and package link.
public final class RendererBean {
    private final String templateKey;
    private final String title;
    private final String url;

    public RendererBean(String templateKey, String title, String url) {
        this.templateKey = templateKey;
        this.title = title;
        this.url = url;
    }

    public static RendererBean fromJson(JSONObject json) {
        return new RendererBean(json.optString("key"), json.optString("title"), json.optString("url"));
    }

    public final String getTemplateKey() {
        return templateKey;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }
}
