package app.ui.entry;

// Where the template panel was opened from: the entry's name and the template it started with.
public class TemplateEntry {
    public final String name;
    public final String templateKey;

    public TemplateEntry(String name, String templateKey) {
        this.name = name;
        this.templateKey = templateKey;
    }
}
