package app.ad.slot.adlist.bean.entity;

// A template that the user has used: its key, the link of its package and when it was used.
public final class TemplateInfo {
    private final String key;
    private final String url;
    private final long time;

    public TemplateInfo(String key, String url, long time) {
        this.key = key;
        this.url = url;
        this.time = time;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public long getTime() {
        return time;
    }
}
