package app.adapter.list.bind.model.data.bean.media;

// A template of the template pages: its key, its title (the address of its cover picture), the
// cover's size, and its count (above 0 for a paid template).
public class TemplateItem {
    public final String key;
    public final String title;
    public final int width;
    public final int height;
    public final int count;

    public TemplateItem(String key, String title, int width, int height, int count) {
        this.key = key;
        this.title = title;
        this.width = width;
        this.height = height;
        this.count = count;
    }

    public final String getKey() {
        return key;
    }

    public final String getTitle() {
        return title;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final int getCount() {
        return count;
    }
}
