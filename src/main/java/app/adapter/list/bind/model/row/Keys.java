package app.adapter.list.bind.model.row;

// A row of the feed list (item/view/feed/ApiException): its view type and what the row shows.
public final class Keys {
    public final Integer type;
    public final Object value;

    public Keys(Integer type, Object value) {
        this.type = type;
        this.value = value;
    }

    public final Integer getType() {
        return type;
    }

    public final Object getValue() {
        return value;
    }
}
