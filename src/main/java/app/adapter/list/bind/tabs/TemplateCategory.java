package app.adapter.list.bind.tabs;

// One tab of the template pages: its key (asked of the server for its templates) and its title.
public class TemplateCategory {
    public final String key;
    public final String title;

    public TemplateCategory(String key, String title) {
        this.key = key;
        this.title = title;
    }

    public final String getKey() {
        return key;
    }

    public final String getTitle() {
        return title;
    }
}
