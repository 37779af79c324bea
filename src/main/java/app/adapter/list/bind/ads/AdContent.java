package app.adapter.list.bind.ads;

// The title and text of a scheduled notice.
public final class AdContent {
    public final String title;
    public final String desc;

    public AdContent(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
