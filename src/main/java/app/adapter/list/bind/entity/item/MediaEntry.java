package app.adapter.list.bind.entity.item;

// A picked media item: its id and the address of its picture.
public class MediaEntry {
    public final int value;
    public final String content;

    public MediaEntry(int value, String content) {
        this.value = value;
        this.content = content;
    }

    public final int getValue() {
        return value;
    }

    public final String getContent() {
        return content;
    }
}
