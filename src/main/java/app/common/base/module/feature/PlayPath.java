package app.common.base.module.feature;

// A played item's path entry: its id.
public final class PlayPath {
    public final int id;

    public PlayPath(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
