package app.common.base.module.feature;

// What is being played: its path item and its record, for the play reports.
public final class PlayingItem {
    public static final Companion buildPath = new Companion();
    private static final PlayingItem instance = new PlayingItem();
    public PlayPath path;
    public PlayRecord record;

    public final PlayPath getPath() {
        return path;
    }

    public final PlayRecord getRecord() {
        return record;
    }

    public static final class Companion {
        public final PlayingItem getInstance() {
            return instance;
        }
    }
}
