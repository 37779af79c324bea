package app.adapter.list.bind.item.util.detail;

// A frame of the frame list (ApiException), by its id and name.
public final class StringDecoder {
    public final int id;
    public final String name;

    public StringDecoder(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
