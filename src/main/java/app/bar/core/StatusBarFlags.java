package app.bar.core;

// What a screen's status bar can be asked for.
public final class StatusBarFlags {
    public static final int FLAG_HIDE_STATUS_BAR = 1;

    private StatusBarFlags() {
    }
}
