package app.base.common.data.model.type.task;

// Where the permission page was opened from, matched against its source extra.
public enum PermissionSource {
    TYPE_DEFAULT("default"),
    TYPE_SPLASH("splash"),
    TYPE_VALUE("value"),
    TYPE_BANNER("banner"),
    TYPE_SOURCE("source");

    private final String type;

    PermissionSource(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
