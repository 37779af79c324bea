package app.base.common.data.model.type.task;

// Where the permission page was opened from, matched against its source extra.
public enum Callback2 {
    TYPE_DEFAULT("default"),
    TYPE_SPLASH("splash"),
    TYPE_VALUE("value"),
    TYPE_BANNER("banner"),
    TYPE_SOURCE("source");

    private final String type;

    Callback2(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
