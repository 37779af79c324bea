package app.media.list.gallery.model;

// A picture of the device's gallery, by its file path.
public class Item {
    public final String value;

    public Item(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
