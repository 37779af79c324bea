package app.common.lib.util.model.item;

// A row of a list: its type and what it shows.
public class ListItem {
    private final int type;
    private final Object data;

    public ListItem(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public final int getType() {
        return type;
    }

    public final Object getData() {
        return data;
    }
}
