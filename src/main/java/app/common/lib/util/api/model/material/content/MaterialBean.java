package app.common.lib.util.api.model.material.content;

import org.json.JSONObject;

// A template of the template server's home list.
public final class MaterialBean {
    private final String key;
    private final String title;
    private final String subtitle;
    private final int count;
    private final String url;
    private final String icon;

    public MaterialBean(String key, String title, String subtitle, int count, String url, String icon) {
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.url = url;
        this.icon = icon;
    }

    public static MaterialBean fromJson(JSONObject item) {
        return new MaterialBean(item.optString("key"), item.optString("title"), item.optString("subtitle"),
                item.optInt("count"), item.optString("url"), item.optString("icon"));
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getCount() {
        return count;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }
}
