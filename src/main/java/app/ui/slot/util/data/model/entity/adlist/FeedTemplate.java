package app.ui.slot.util.data.model.entity.adlist;

import org.json.JSONObject;

// A template of the feed: its key, title and package link.
public final class FeedTemplate {
    private final String templateKey;
    private final String title;
    private final String url;

    public FeedTemplate(String templateKey, String title, String url) {
        this.templateKey = templateKey;
        this.title = title;
        this.url = url;
    }

    public static FeedTemplate fromJson(JSONObject json) {
        return new FeedTemplate(json.optString("key"), json.optString("title"), json.optString("url"));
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
